/*
 * Receives the search history entries for the screen to display.
 */
package com.sb.bzzmart.ui.product.view;

import com.sb.bzzmart.data.entity.SearchLog;

import java.util.List;

public interface SearchView {

    void refreshHistory(List<SearchLog> list);
}
