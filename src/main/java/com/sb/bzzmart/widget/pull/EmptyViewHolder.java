/*
 * Row holder whose bind does nothing, for views that need no per-position data.
 */
package com.sb.bzzmart.widget.pull;

import android.view.View;

public class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(int position) {

    }
}
