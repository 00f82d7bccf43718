/*
 * Each call makes a new vertical LinearLayoutManager, because one layout manager cannot be
 * attached to two lists.
 */
package com.welroto.app.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LayoutManagerProvider {

    private static final LayoutManagerProvider instance = new LayoutManagerProvider();

    public static LayoutManagerProvider getInstance() {
        return instance;
    }

    /**
     * 竖直列表
     */
    public RecyclerView.LayoutManager getLayoutManager(Context context, boolean reverseLayout) {
        // With reverseLayout set, items are laid out from the end, so item 0 sits at the bottom.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverseLayout);
    }
}
