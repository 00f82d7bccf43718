/*
 * Tests the cooperation page: tapping copy puts the address on the clipboard and shows a toast
 * with a custom view, and the back view finishes the activity.
 */
package com.welroto.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.welroto.app.Host;
import com.welroto.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessCooperationActivityTest {

    @Test
    public void copiesTheEmailAddressAndBackCloses() {
        BusinessCooperationActivity activity = Robolectric.buildActivity(BusinessCooperationActivity.class).setup().get();
        // Host.tap also runs a frame, so the click has taken effect before the asserts.
        Host.tap(activity.findViewById(R.id.copy_email));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cooperation@company.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The text is read from the toast's own view, because ToastUtils sets a view rather than
        // plain text.
        assertEquals("拷贝成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        Host.tap(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }
}
