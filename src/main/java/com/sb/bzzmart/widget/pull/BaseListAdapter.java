/*
 * RecyclerView adapter base that forwards count, view type and holder creation to simpler hooks
 * and leaves binding to each holder, which receives only a position.
 */
package com.sb.bzzmart.widget.pull;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getDataViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateNormalViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBindViewHolder(position);
    }

    protected abstract int getDataCount();

    protected abstract BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    /**
     * Defaults to a single view type, 0, so subclasses override this only when rows differ.
     */
    protected int getDataViewType(int position) {
        return 0;
    }
}
