/*
 * Product reply parsed by Gson, keeping only its descr string list.
 */
package com.sb.bzzmart.data.entity;

import java.util.List;

public class ProductHtml {

    private List<String> descr;

    public List<String> getDescr() {
        return descr;
    }
}
