/*
 * Tests the page the app launches into, from start to finish, against a local order server with
 * user 1001 signed in. It covers the titles and the first page of rows, tab switching and title
 * colours, pull refresh, loading more pages and copying numbers. It also covers the empty view
 * after a failed load, plus the search and back buttons. The helpers find each pager page by the
 * tag FragmentPagerAdapter gives its fragment, and each indicator title by its child position.
 */
package com.welroto.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welroto.app.App;
import com.welroto.app.Host;
import com.welroto.app.R;
import com.welroto.server.OrderServer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PowerRateActivityTest {
    private OrderServer server;
    private PowerRateActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Host.start("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the manifest's launcher activity, as Android does. */
    private void launch() {
        Intent launcher = App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName());
        // Makes sure the page under test is the one the manifest really starts.
        assertEquals(PowerRateActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<PowerRateActivity> controller = Robolectric.buildActivity(PowerRateActivity.class, launcher);
        activity = controller.setup().get();
    }

    private View page(int position) {
        ViewPager pager = activity.findViewById(R.id.fragment_order_my_content);
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the tag
        // finds the fragment for a position; a page that has not been built yet gives null.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    private RecyclerView list(int position) {
        return page(position).findViewById(R.id.fragment_order_my_fragment_recycler);
    }

    private TextView title(int index) {
        // Assumes the indicator's first child is the navigator, and that the navigator's first
        // child holds the titles in order; if the library lays these out differently, the casts
        // fail.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fragment_order_my_magic)).getChildAt(0);
        return (TextView) ((ViewGroup) navigator.getChildAt(0)).getChildAt(index);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTabsAndFirstPageOfOrders() throws Exception {
        launch();
        assertEquals("电费券", ((TextView) activity.findViewById(R.id.order_sort_title)).getText().toString());
        assertEquals("全部", title(0).getText().toString());
        assertEquals("充值完成", title(3).getText().toString());
        // A full first page is 10 rows, which matches BaseFragment's default pageSize.
        Host.waitFor(() -> list(0).getAdapter().getItemCount() == 10);
        // An item count does not mean the rows are laid out, so this also waits for child views.
        Host.waitFor(() -> list(0).getChildCount() > 0);
        View row = list(0).getChildAt(0);
        assertEquals("PW202612010001", text(row, R.id.recharge_power_rate_order_no));
        assertEquals("MC880001", text(row, R.id.recharge_power_rate_merchant_no));
        assertEquals("2026-12-01 12:00:00", text(row, R.id.recharge_power_rate_order_time));
        assertEquals("待支付", text(row, R.id.recharge_power_rate_payStatus));
        assertEquals("100.00", text(row, R.id.recharge_power_rate_orderAmount));
        assertEquals("07551234501", text(row, R.id.recharge_power_rate_mobile));
        assertEquals("广东省广州市", text(row, R.id.recharge_power_rate_area));
    }

    @Test
    public void switchingTabsShowsThatStatesOrders() throws Exception {
        launch();
        // Clicking a title moves the pager, and onSelected and onDeselected then restyle the
        // titles.
        title(1).performClick();
        ViewPager pager = activity.findViewById(R.id.fragment_order_my_content);
        assertEquals(1, pager.getCurrentItem());
        // The red is the selected colour and the grey is the normal colour.
        assertEquals(Color.parseColor("#F10606"), title(1).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), title(0).getCurrentTextColor());
        // The server holds three orders in this tab's state.
        Host.waitFor(() -> list(1).getAdapter().getItemCount() == 3 && list(1).getChildCount() > 0);
        assertEquals("待充值", text(list(1).getChildAt(0), R.id.recharge_power_rate_payStatus));

        // Moving the pager directly also restyles the titles, so selection does not depend on a
        // click.
        pager.setCurrentItem(3);
        assertEquals(Color.parseColor("#F10606"), title(3).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), title(1).getCurrentTextColor());
    }

    @Test
    public void pullToRefreshReplacesTheRows() throws Exception {
        launch();
        Host.waitFor(() -> list(0).getAdapter().getItemCount() == 10);
        PtrFrameLayout frame = page(0).findViewById(R.id.load_more_ptr_frame);
        // autoRefresh starts refreshing at once, before any frame has run.
        frame.autoRefresh(true);
        assertTrue(frame.isRefreshing());
        Host.waitFor(() -> !frame.isRefreshing());
        // Refresh replaces the rows rather than adding to them, so the count stays 10, not 20.
        assertEquals(10, list(0).getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilAShortOne() throws Exception {
        launch();
        Host.waitFor(() -> list(0).getAdapter().getItemCount() == 10);
        // Reaching the last row loads page 2, which brings 3 more rows: 10 plus 3 makes 13.
        list(0).scrollToPosition(9);
        Host.waitFor(() -> list(0).getAdapter().getItemCount() == 13);
        // Page 2 held fewer rows than a full page (3 against 10), so reaching its last row must
        // load nothing more.
        list(0).scrollToPosition(12);
        // Runs frames for 300 ms of real time, so any further load would have time to show up.
        long until = System.currentTimeMillis() + 300;
        Host.waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(13, list(0).getAdapter().getItemCount());
    }

    @Test
    public void tappingNumbersCopiesThem() throws Exception {
        launch();
        Host.waitFor(() -> list(0).getChildCount() > 0);
        View row = list(0).getChildAt(0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each number view copies its own text to the clipboard.
        Host.tap(row.findViewById(R.id.recharge_power_rate_order_no));
        assertEquals("PW202612010001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Host.tap(row.findViewById(R.id.recharge_power_rate_merchant_no));
        assertEquals("MC880001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void failedLoadShowsEmptyViewThatGoesToMain() throws Exception {
        // The server is stopped before launch, so the first load gets a null reply.
        server.stop();
        launch();
        Host.waitFor(() -> page(0).findViewById(R.id.empty_ord_top_text) != null);
        TextView goMain = page(0).findViewById(R.id.empty_ord_top_text);
        assertEquals("来去逛逛", goMain.getText().toString());
        // The go-main link uses the GoMain route, a launcher intent for this package, which
        // resolves back to this same page.
        Host.tap(goMain);
        // Navigator starts pages from the application Context, so the Intent is read from the
        // application's shadow rather than the activity's.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(PowerRateActivity.class.getName(),
                activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void backClosesAndSearchOpensSearchScreen() throws Exception {
        launch();
        // Search opens the search page with an empty statusType, the same extra the search page's
        // tests pass.
        Host.tap(activity.findViewById(R.id.iv_search));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSearchPowerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getStringExtra("statusType"));
        Host.tap(activity.findViewById(R.id.fab_left_back));
        assertTrue(activity.isFinishing());
    }
}
