// Stand-in for the ninegrid image library's ImageInfo (no registry serves the library): the members this app calls.
package com.lzy.ninegrid;

public class ImageInfo {

    private String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }
}
