/*
 * Runs an order search: the query typed into a text field is passed to a PowerRateFragment, the
 * only page of a ViewPager. The activity itself is the field's TextWatcher and editor-action
 * listener. Typing shows or hides the clear button. The search button or the keyboard action sends
 * the text to the fragment's searchOrder and hides the keyboard. The fragment is built once in
 * onCreate from the statusType extra and is set to search by order.
 */
package com.welroto.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welroto.app.R;
import com.welroto.app.AppConfig;
import com.welroto.app.adapter.OrderPagerAdapter;
import com.welroto.app.defined.BaseActivity;
import com.welroto.app.fragment.PowerRateFragment;
import com.welroto.app.utils.ToastUtils;

import java.util.ArrayList;

public class OrderSearchPowerActivity extends BaseActivity implements TextView.OnEditorActionListener, TextWatcher {

    /**
     * 限制输入空格
     */
    public class SpaceInputFilter implements InputFilter {
        /**
         * Returning an empty string drops the typed input, and returning null keeps it. A single
         * space typed into an empty field is dropped, while the space in "a " is kept. The filter
         * reads search_edit directly, so it depends on the enclosing activity.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source.equals(" ") && search_edit.getText().length() <= 0) { //首个不能为空格
                return "";
            }
            return null;
        }
    }
    @Bind(R.id.bar)
    View bar;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.search_btn)
    LinearLayout search_btn;
    @Bind(R.id.search_edit)
    EditText search_edit;
    @Bind(R.id.search_close_btn)
    LinearLayout searchCloseBtn;
    @Bind(R.id.order_content)
    ViewPager orderContent;
    private FragmentManager fragmentManager;
    private OrderPagerAdapter pagerAdapter;
    /**
     * The only page in the pager, and the only receiver of search queries.
     */
    private PowerRateFragment rateFragment;

    // 定义隐藏键盘的函数
    protected void hideKeyboard() {
        // Uses the decor view's window token; peekDecorView returns null when there is no decor
        // yet, and then nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {

            imm.hideSoftInputFromWindow(
                    view.getWindowToken(),
                    0);
        }
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // The clear button is visible exactly when the field holds text: shown after typing "a",
        // hidden once the field is cleared.
        if (editable.toString().equals("")) {
            searchCloseBtn.setVisibility(View.GONE);
        } else {
            searchCloseBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search_power);
        ButterKnife.bind(this);

        // The spacer is hidden below Lollipop. Its height is still set whenever
        // AppConfig.statusBarHeight is positive.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bar.setVisibility(View.GONE);
        }
        if (AppConfig.statusBarHeight > 0) {//statusBarHeight是记录的状态栏总高度
            // This cast needs bar's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bar.getLayoutParams();
            layoutParams.height = AppConfig.statusBarHeight;
            bar.setLayoutParams(layoutParams);
        }



        search_edit.setFocusable(true);
        search_edit.setFocusableInTouchMode(true);
        search_edit.requestFocus();
        // 限制空格
        search_edit.setFilters(new InputFilter[]{new SpaceInputFilter()});
        // setFilters above replaces any filters declared in the layout, such as a maximum length.
        search_edit.setOnEditorActionListener(this);
        search_edit.addTextChangedListener(this);


        String statusType = getIntent().getStringExtra("statusType");


        fragmentManager = getSupportFragmentManager();
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // statusType is null if the extra is absent, and is passed on unchanged.
        rateFragment = PowerRateFragment.newInstance(statusType);
        rateFragment.setSearchByOrder(true);
        fragmentList.add(rateFragment);

        pagerAdapter = new OrderPagerAdapter(fragmentManager, fragmentList);

        orderContent.setOffscreenPageLimit(1);
        orderContent.setAdapter(pagerAdapter);

        orderContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        getIntent().getIntExtra("position", 0);
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void handleStatusMessage(Message message) {

    }

    @Override
    public void handleErrorMessage(Message message) {

    }


    @OnClick({R.id.back, R.id.search_btn, R.id.search_close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.search_btn:
                // Here empty text does nothing, while the keyboard action path shows a hint toast
                // instead.
                if (search_edit.getText().toString().equals("")) {

                } else {
                    // 隐藏键盘
                    if (rateFragment != null)
                        rateFragment.searchOrder(search_edit.getText().toString());
                    hideKeyboard();
                }
                break;
            case R.id.search_close_btn:
                // Clearing the text triggers afterTextChanged, which hides this button.
                search_edit.setText("");
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        if (search_edit.getText().toString().equals("")) {
            ToastUtils.show(OrderSearchPowerActivity.this, "请输入商品关键字", R.layout.toast_hint);
        } else {
            // 隐藏键盘
            if (rateFragment != null)
                rateFragment.searchOrder(search_edit.getText().toString());
            hideKeyboard();
        }
        // Returning true consumes every editor action id, so the keyboard's default handling never
        // runs.
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


}
