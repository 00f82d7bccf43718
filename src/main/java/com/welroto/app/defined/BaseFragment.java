/*
 * Subclasses share request parameters and a Handler on the main thread. requestTag can be passed
 * as the tag of a background request; each reply then runs through onMessageStart, handleMessage
 * and onMessageEnd, in that order. pageNum, pageSize and params are left for subclasses to fill. A
 * new pull header is built on every onCreateView, before the subclass hooks run, so those hooks
 * can already use it. A single ProgressDialog, made on first use, backs showLoading and
 * finishLoading.
 */
package com.welroto.app.defined;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页列表的基类：视图建好后依次 initData、initView、setupAdapter，第一次对用户可见时 lazyLoad。
 */
public abstract class BaseFragment extends Fragment {

    protected int pageNum = 1;
    protected int pageSize = 10;
    protected Map<String, String> params = new HashMap<>();
    /**
     * 请求结果在主线程交给 handleMessage
     */
    protected Handler requestTag = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the view is destroyed is dropped, so the hooks only ever
            // run while the views exist.
            if (getView() == null)
                return;
            onMessageStart(msg);
            BaseFragment.this.handleMessage(msg);
            onMessageEnd(msg);
        }
    };
    protected StoreHouseHeader headerView;
    private ProgressDialog loading;
    /**
     * Set when lazyLoad runs and never cleared, so a view rebuilt for the same instance does not
     * load again.
     */
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initLayout(inflater, container, savedInstanceState);
        headerView = new StoreHouseHeader(getActivity());
        headerView.initWithString("WELROTO");
        initData();
        initView();
        setupAdapter();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both callbacks try the load, because either the view or visibility may come last;
        // tryLazyLoad decides.
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // All three must hold. For example, a pager page built off screen has a view but is not
        // visible, so it waits for setUserVisibleHint(true).
        if (!loaded && getUserVisibleHint() && getView() != null) {
            loaded = true;
            lazyLoad();
        }
    }

    protected void showLoading() {
        if (loading == null)
            loading = new ProgressDialog(getActivity());
        loading.show();
    }

    protected void finishLoading() {
        if (loading != null)
            loading.dismiss();
    }

    public abstract View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initView();

    public abstract void setupAdapter();

    protected abstract void lazyLoad();

    public abstract void handleMessage(Message msg);

    public abstract void onMessageStart(Message msg);

    public abstract void onMessageEnd(Message msg);
}
