/*
 * Tests ViewHolderDialog through a small subclass. The item given to the constructor is bound into
 * the layout through a ViewHolder, and clicks reach the dialog. display and close switch
 * isShowing2, and launchActivity starts pages from the owning activity. With mustAnswer set, Back
 * leaves the dialog open, and with anim set it uses the dialogFade window animation.
 */
package com.welroto.app.defined;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

import com.welroto.app.R;
import com.welroto.app.activity.BusinessCooperationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderDialogTest {

    /** A dialog of the app's kind: a layout, an item shown in it, a click on it. */
    static class TextDialog extends ViewHolderDialog<String> {
        /**
         * Counts clicks, so the test can see that setOnClick sent the click to this dialog.
         */
        int clicks;

        TextDialog(Context context, boolean anim, boolean mustAnswer) {
            super(context, R.layout.search_no_data, "an item", anim, mustAnswer);
        }

        @Override
        protected void bindViews(ViewHolder holder) {
            // The test reads this text right after construction, so binding has already run by the
            // time the constructor returns, with item already set.
            TextView text = holder.findView(R.id.text_content);
            text.setText(item);
            holder.setOnClick(R.id.text_content, this);
        }

        @Override
        public void onClick(android.view.View v) {
            clicks++;
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void pressBack(TextDialog dialog) {
        // Runs pending main-thread work first, so the show is complete before Back is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Back is sent as a down then up pair, the way a real key press arrives.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static int animationStyle(TextDialog dialog) {
        TypedValue value = new TypedValue();
        // Resolving the attribute through the dialog's own theme shows which window animation
        // style its constructor chose.
        dialog.getContext().getTheme().resolveAttribute(android.R.attr.windowAnimationStyle, value, true);
        return value.resourceId;
    }

    @Test
    public void bindsShowsClosesAndLaunches() {
        TextDialog dialog = new TextDialog(activity, true, false);
        TextView text = dialog.findViewById(R.id.text_content);
        assertEquals("an item", text.getText().toString());
        text.performClick();
        assertEquals(1, dialog.clicks);

        dialog.display();
        assertTrue(dialog.isShowing2());
        dialog.close();
        assertFalse(dialog.isShowing2());

        dialog.launchActivity(new Intent(activity, BusinessCooperationActivity.class));
        assertEquals(BusinessCooperationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mustAnswerSwallowsBackAndAnimPicksTheStyle() {
        TextDialog answerable = new TextDialog(activity, false, false);
        // Both dialogs are cancelable, so mustAnswer is the only thing that differs between them.
        answerable.setCancelable(true);
        answerable.display();
        pressBack(answerable);
        // An ordinary dialog closes on Back.
        assertFalse(answerable.isShowing2());

        TextDialog mustAnswer = new TextDialog(activity, false, true);
        mustAnswer.setCancelable(true);
        mustAnswer.display();
        pressBack(mustAnswer);
        // A mustAnswer dialog swallows Back and stays shown.
        assertTrue(mustAnswer.isShowing2());

        assertEquals(R.style.dialogFade, animationStyle(new TextDialog(activity, true, false)));
        // With anim false, the style is anything but dialogFade.
        assertNotEquals(R.style.dialogFade, animationStyle(mustAnswer));
    }
}
