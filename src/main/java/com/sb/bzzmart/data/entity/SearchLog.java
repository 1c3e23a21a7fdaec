/*
 * One search-history entry parsed by Gson; only its keyword is kept.
 */
package com.sb.bzzmart.data.entity;

public class SearchLog {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
