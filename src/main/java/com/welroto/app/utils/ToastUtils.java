/*
 * Shows a short toast whose whole view is the given layout, inflated with no parent. The root of
 * the layout must be a TextView, or the cast fails.
 */
package com.welroto.app.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 用 layoutId 的布局显示提示
     */
    public static void show(Context context, String text, int layoutId) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(layoutId, null);
        view.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
