/*
 * Holder base that binds by position and passes row taps and long presses to hooks that do nothing
 * by default.
 */
package com.sb.bzzmart.widget.pull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // The position is read at tap time and may be RecyclerView.NO_POSITION if the row is being
        // removed.
        itemView.setOnClickListener(v -> onItemClick(v, getAdapterPosition()));
        itemView.setOnLongClickListener(v -> onItemLongClick(v, getAdapterPosition()));
    }

    public abstract void onBindViewHolder(int position);

    public void onItemClick(View view, int position) {

    }

    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
