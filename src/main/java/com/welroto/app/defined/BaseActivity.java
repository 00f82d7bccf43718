/*
 * Gives pages a goBack that finishes them, plus three message hooks that do nothing unless a
 * subclass overrides them.
 */
package com.welroto.app.defined;

import android.os.Message;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    public void goBack() {
        finish();
    }

    public void handleMessage(Message msg) {
    }

    public void handleStatusMessage(Message msg) {
    }

    public void handleErrorMessage(Message msg) {
    }
}
