// Stand-in for the ninegrid library's ImageInfo (no registry serves it).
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
