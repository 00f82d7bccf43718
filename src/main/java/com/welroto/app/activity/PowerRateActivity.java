/*
 * Shows electricity-fee voucher orders in four swipeable tabs. Each tab is a PowerRateFragment
 * built with a status filter string and hosted in a ViewPager. A MagicIndicator tab strip is drawn
 * from tabTitles, and ViewPagerHelper keeps the strip and the pager in step in both directions.
 * The back view calls goBack, and the search view opens OrderSearchPowerActivity; the BaseActivity
 * message callbacks are left empty.
 */
package com.welroto.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welroto.app.AppConfig;
import com.welroto.app.R;
import com.welroto.app.adapter.OrderPagerAdapter;
import com.welroto.app.defined.BaseActivity;
import com.welroto.app.defined.TabTitleView;
import com.welroto.app.fragment.PowerRateFragment;
import com.welroto.app.utils.AppUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class PowerRateActivity extends BaseActivity {

    @Bind(R.id.bar)
    View bar;

    @Bind(R.id.order_sort_title)
    TextView order_sort_title;


    @Bind(R.id.fragment_order_my_magic)
    MagicIndicator fragmentOrderMyMagic;
    @Bind(R.id.fragment_order_my_content)
    ViewPager fragmentOrderMyContent;
    /**
     * Tab labels are "all", "pending recharge", "recharging" and "recharge complete". Their order
     * must match the order the fragments are added in onCreate, and the array length sets the
     * navigator's tab count.
     */
    private String[] tabTitles = {"全部", "待充值", "充值中", "充值完成"};
    private FragmentManager fragmentManager;
    private OrderPagerAdapter pagerAdapter;
    private PowerRateFragment rateFragment;
    private PowerRateFragment rechargingFragment;
    private PowerRateFragment pendingFragment;
    private PowerRateFragment completedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_rate);
        ButterKnife.bind(this);

        // Below Lollipop the status-bar spacer is hidden rather than sized.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bar.setVisibility(View.GONE);
        }

        // The spacer is given the status bar's height only when that height is known (positive).
        // The cast assumes the spacer's parent is a LinearLayout.
        if (AppConfig.statusBarHeight>0){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bar.getLayoutParams();
            layoutParams.height=AppConfig.statusBarHeight;
            bar.setLayoutParams(layoutParams);
        }
        order_sort_title.setText("电费券");

        fragmentManager = getSupportFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // An empty status means no filter. "2", "3" and "4" are the same state codes
        // PowerRateAdapter shows as pending recharge, recharging and recharge complete.
        rateFragment= PowerRateFragment.newInstance("");
        pendingFragment= PowerRateFragment.newInstance("2");
        rechargingFragment= PowerRateFragment.newInstance("3");
        completedFragment= PowerRateFragment.newInstance("4");
        fragments.add(rateFragment);
        fragments.add(pendingFragment);
        fragments.add(rechargingFragment);
        fragments.add(completedFragment);
        pagerAdapter = new OrderPagerAdapter(fragmentManager, fragments);
        // The limit equals the page count (4), so every page stays alive once created and is not
        // rebuilt when the user switches tabs.
        fragmentOrderMyContent.setOffscreenPageLimit(fragments.size());
        fragmentOrderMyContent.setAdapter(pagerAdapter);
        // 绑定MagicIndicator
        CommonNavigator commonNavigator= new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TabTitleView titleView = new TabTitleView(context);
                titleView.setText(tabTitles[index]);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#F10606"));
                titleView.setTextSize(15);
                titleView.setMinScale(0.95f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentOrderMyContent.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed lineWidth set below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(AppUtils.getDimension(R.dimen.x60));
                indicator.setLineHeight(AppUtils.getDimension(R.dimen.x6));
                indicator.setRoundRadius(3f);
                indicator.setColors(Color.parseColor("#F10606"));
                return indicator;
            }
        });
        fragmentOrderMyMagic.setNavigator(commonNavigator);
        // Page scrolls and selections now move the indicator, while title taps move the pager, so
        // both paths stay in sync.
        ViewPagerHelper.bind(fragmentOrderMyMagic, fragmentOrderMyContent);
    }


    /**
     * This screen handles no messages of its own, so all three handlers are empty.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void handleStatusMessage(Message msg) {

    }

    @Override
    public void handleErrorMessage(Message msg) {

    }


    /**
     * Dispatches on the tapped view's id; both ids are wired to this method by the binder.
     */
    @OnClick({R.id.fab_left_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_left_back:
                goBack();
                break;
            case R.id.iv_search:
                // Search is opened with the same empty status string the "all" tab uses.
                startActivity(new Intent(this, OrderSearchPowerActivity.class).putExtra("statusType",""));
                break;
        }
    }
}
