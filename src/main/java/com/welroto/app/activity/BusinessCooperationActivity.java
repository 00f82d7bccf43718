/*
 * A static screen that reacts only to the two clicks bound by its binder. Back closes the
 * activity. The copy-email view puts a fixed literal address on the clipboard and confirms with a
 * toast.
 */
package com.welroto.app.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welroto.app.R;
import com.welroto.app.defined.BaseActivity;
import com.welroto.app.utils.ToastUtils;
import com.welroto.app.utils.AppUtils;

public class BusinessCooperationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_cooperation);
        // The message handlers below are empty; this screen reacts only to clicks.
        ButterKnife.bind(this);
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

    @OnClick({R.id.back, R.id.copy_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy_email:
                // The success toast follows this call unconditionally.
                AppUtils.copyText("cooperation@company.example");
                ToastUtils.show(BusinessCooperationActivity.this, "拷贝成功", R.layout.toast_success);
                break;
        }
    }
}
