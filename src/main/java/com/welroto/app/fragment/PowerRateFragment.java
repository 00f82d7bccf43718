/*
 * Shows a paged, pull-to-refresh list of power-rate records for the current user, optionally
 * filtered by state and by order number. initData reads statusType and userId, and setupAdapter
 * builds the list and its empty view. lazyLoad, pull-to-refresh, load-more and searchOrder all set
 * pageNum and call loadData, which sends a GET_POWER request. The reply arrives in handleMessage,
 * which replaces the list on page 1, appends on later pages and ends load-more when a page comes
 * back short. The search mode must be set before setupAdapter runs, since that method reads it to
 * choose the empty view.
 */
package com.welroto.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welroto.app.R;
import com.welroto.app.manager.UserManager;
import com.welroto.app.core.HttpHelper;
import com.welroto.app.core.Navigator;
import com.welroto.app.core.RequestCodes;
import com.welroto.app.core.RouteCodes;
import com.welroto.app.adapter.PowerRateAdapter;
import com.welroto.app.bean.EnergyRate;
import com.welroto.app.defined.BaseFragment;
import com.welroto.app.utils.LayoutManagerProvider;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class PowerRateFragment extends BaseFragment implements PtrHandler, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.fragment_order_my_fragment_recycler)
    RecyclerView fragmentOrderMyFragmentRecycler;
    @Bind(R.id.load_more_ptr_frame)
    PtrClassicFrameLayout loadMorePtrFrame;
    private View emptyView;
    private PowerRateAdapter adapter;
    private String statusType;
    private boolean searchByOrder = false;
    private String orderNo = "";
    private String userId;
    boolean firstLoad = true;


    /**
     * The statusType argument is read back in initData; an empty string means no state filter is
     * sent.
     */
    public static PowerRateFragment newInstance(String statusType) {

        PowerRateFragment powerRateFragment = new PowerRateFragment();

        Bundle bundle = new Bundle();
        bundle.putString("statusType", statusType);

        powerRateFragment.setArguments(bundle);

        return powerRateFragment;
    }

    private void loadData(String loadingToast) {
        // The loading indicator is shown only on the first page-1 load; later page-1 loads skip
        // it.
        if (pageNum == 1 && firstLoad) {
            firstLoad = false;
            showLoading();
        }
        params.clear();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        // Relies on statusType having been set by initData; an empty string leaves out the state
        // filter.
        if (!statusType.equals(""))
            params.put("state", statusType);
        params.put("userId", userId);
        // orderNo is sent only in search mode, so the normal list ignores any stored order number.
        if (searchByOrder)
            params.put("orderNo", orderNo);
        params.put("reasonable", "false");
        HttpHelper.getInstance().request(requestTag, params, "GetPower", RequestCodes.GET_POWER);
    }

    private void setupPtrFrame() {
        loadMorePtrFrame.setBackgroundColor(Color.parseColor("#f2f2f2"));
        // The refresh header stays in its loading state for at least 700 ms even when the response
        // arrives sooner.
        loadMorePtrFrame.setLoadingMinTime(700);
        loadMorePtrFrame.setHeaderView(headerView);

        loadMorePtrFrame.addPtrUIHandler(headerView);

        headerView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        headerView.setTextColor(Color.parseColor("#000000"));
        loadMorePtrFrame.setPtrHandler(this);
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_my_layout, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void handleMessage(Message msg) {
        // Example: if pageSize were 10 and page 3 returned 4 rows, they are appended and
        // loadMoreEnd stops further paging; 10 rows call loadMoreComplete so the next scroll can
        // request page 4. An empty page 1 replaces the list with the empty data.
        if (msg.what == RouteCodes.MSG_GET_POWER) {
            // A null or empty-string reply shows the empty view and leaves the list data
            // untouched.
            if (msg.obj != null && !msg.obj.equals("")) {
                List<EnergyRate.ResultData> data = ((EnergyRate) msg.obj).getResultData();
                if (data.size() > 0) {
                    if (data.size() < pageSize) {
                        if (pageNum > 1) {
                            adapter.addData(data);
                        } else {
                            adapter.setNewData(data);
                        }
                        adapter.loadMoreEnd();
                    } else {
                        if (pageNum > 1) {
                            adapter.addData(data);
                        } else {
                            adapter.setNewData(data);
                        }
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreEnd();
                    if (pageNum == 1)
                        adapter.setNewData(data);
                }
                finishLoading();
            } else {
                finishLoading();
                adapter.setEmptyView(emptyView);
            }
        }
        // Runs for every message, so the pull header closes whether or not this message is the
        // power reply.
        loadMorePtrFrame.refreshComplete();
    }


    /**
     * Restarts from page 1; the order number is only sent if searchByOrder is true.
     */
    public void searchOrder(String orderNo) {
        pageNum = 1;
        this.orderNo = orderNo;
        loadData("");
    }

    @Override
    public void onMessageStart(Message msg) {

    }

    @Override
    public void onMessageEnd(Message msg) {

    }

    @Override
    public void initView() {
        setupPtrFrame();
    }

    @Override
    public void initData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            statusType = bundle.getString("statusType");
        }
        userId = UserManager.getInstance().getUserid();
    }


    @Override
    public void setupAdapter() {
        // Search mode gets a not-found message; the normal list gets a prompt whose tap navigates
        // to the GoMain route.
        if (searchByOrder) {
            emptyView = getLayoutInflater().inflate(R.layout.search_no_data, null);
            TextView tips = emptyView.findViewById(R.id.text_content);
            tips.setText("找不到该订单");
        } else {
            emptyView = getLayoutInflater().inflate(R.layout.empty_ord_layout, null);
            ImageView imageView = emptyView.findViewById(R.id.empty_ord_imgbtn);
            TextView tips = emptyView.findViewById(R.id.empty_ord_top_text);
            imageView.setImageResource(R.mipmap.ic_empty_station);
            tips.setText("来去下单");
            tips.setText("来去逛逛");
            tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.getInstance().navigate(RouteCodes.route("GoMain"), false, 0);
                }
            });
        }
        fragmentOrderMyFragmentRecycler.setLayoutManager(LayoutManagerProvider.getInstance().getLayoutManager(getActivity(), false));
        adapter = new PowerRateAdapter();
        fragmentOrderMyFragmentRecycler.setAdapter(adapter);
        // Load-more fires when 4 items remain before the end; disableLoadMoreIfNotFullPage keeps
        // it off while the first page does not fill the list.
        adapter.setPreLoadNumber(4);
        adapter.setOnLoadMoreListener(this, fragmentOrderMyFragmentRecycler);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // In search mode nothing loads here; searchOrder supplies the order number and starts the
        // request.
        if (!searchByOrder) {
            pageNum = 1;
            loadData("");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        orderNo = "";
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting, so handleMessage appends the reply because pageNum
        // is then above 1.
        pageNum++;
        loadData("");
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh may start only when the recycler can no longer scroll up, that is, when
        // it is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragmentOrderMyFragmentRecycler, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (!searchByOrder) {
            pageNum = 1;
            loadData("");
        } else {
            // A search with no order number yet has nothing to load, so the header is closed at
            // once instead of waiting for a reply.
            if (orderNo.equals("")) {
                loadMorePtrFrame.refreshComplete();
            } else {
                pageNum = 1;
                loadData("");
            }
        }
    }

    public void setSearchByOrder(boolean searchByOrder) {
        this.searchByOrder = searchByOrder;
    }


}
