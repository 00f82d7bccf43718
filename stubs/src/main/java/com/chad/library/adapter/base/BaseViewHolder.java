// Stand-in for BaseRecyclerViewAdapterHelper 2.x on the support RecyclerView, which no registry
// serves: a row's holder that finds the row's views by id.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        // Looks the id up on every call, where the library keeps found views.
        return itemView.findViewById(viewId);
    }
}
