/*
 * Tests the order search page against a local order server. An empty query is refused with a
 * toast, and a lone blank is rejected as it is typed. A search starts from the button or from the
 * keyboard's search action, and the clear button follows the text. A failed search shows a
 * not-found view that a later pull refresh recovers from. Each test gets its own server, which is
 * stopped after it.
 */
package com.welroto.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchPowerActivityTest {
    private OrderServer server;
    private OrderSearchPowerActivity activity;
    private EditText edit;

    @Before
    public void setUp() throws Exception {
        server = Host.start("1001");
        // opened as the order screen's search icon opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSearchPowerActivity.class).putExtra("statusType", "");
        activity = Robolectric.buildActivity(OrderSearchPowerActivity.class, intent).setup().get();
        edit = activity.findViewById(R.id.search_edit);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.fragment_order_my_fragment_recycler);
    }

    @Test
    public void searchesByOrderNumber() throws Exception {
        // Searching with no text shows the prompt toast.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品关键字", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // A lone space is rejected as it is typed, so the field stays empty.
        edit.setText(" ");
        assertEquals("", edit.getText().toString());

        edit.setText("PW202612010003");
        Host.tap(activity.findViewById(R.id.search_btn));
        // A full order number brings back exactly one row.
        Host.waitFor(() -> list().getChildCount() == 1);
        assertEquals("PW202612010003", ((TextView) list().getChildAt(0).findViewById(R.id.recharge_power_rate_order_no)).getText().toString());

        edit.setText("PW202612010004");
        // The keyboard's search action runs the same search; the wait polls until the first row
        // shows the new number, because the old row stays in place until then.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> ((TextView) list().getChildAt(0).findViewById(R.id.recharge_power_rate_order_no)).getText().toString().equals("PW202612010004"));
    }

    @Test
    public void clearButtonShowsWithTextAndClearsIt() {
        View clear = activity.findViewById(R.id.search_close_btn);
        assertEquals(View.GONE, clear.getVisibility());
        edit.setText("PW");
        assertEquals(View.VISIBLE, clear.getVisibility());
        Host.tap(clear);
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        Host.tap(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSearchShowsNotFoundAndRefreshRepeatsIt() throws Exception {
        PtrFrameLayout frame = activity.findViewById(R.id.load_more_ptr_frame);
        // Pulls to refresh while the field is still empty.
        frame.autoRefresh(true);
        // refreshing ends without a request, and the header closes
        Host.waitFor(() -> !frame.isRefreshing() && list().getTop() == 0);
        // No not-found view appears, because nothing was searched.
        assertNull(activity.findViewById(R.id.text_content));

        // With the server stopped the request fails, HttpHelper replies with null, and the page
        // shows its not-found text.
        server.stop();
        edit.setText("PW202612010003");
        Host.tap(activity.findViewById(R.id.search_btn));
        Host.waitFor(() -> activity.findViewById(R.id.text_content) != null);
        assertEquals("找不到该订单", ((TextView) activity.findViewById(R.id.text_content)).getText().toString());

        // The new server has a new port, and start updates AppConfig.baseUrl, so the refresh
        // repeats the last query against it.
        server = Host.start("1001");
        frame.autoRefresh(true);
        // Waits until refreshing ends and the list holds an order row again instead of the
        // not-found view.
        Host.waitFor(() -> !frame.isRefreshing() && list().getChildCount() == 1
                && list().getChildAt(0).findViewById(R.id.recharge_power_rate_order_no) != null);
    }
}
