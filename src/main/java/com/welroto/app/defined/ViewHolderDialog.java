/*
 * Base for dialogs built from a layout resource: the constructor inflates the layout and passes a
 * ViewHolder over it to the subclass's bindViews. It then blocks outside taps and cancellation. On
 * Lollipop and later it also draws the dialog edge to edge with a fade animation. Subclasses reach
 * the passed object through the item field, which is already set when bindViews runs.
 */
package com.welroto.app.defined;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.welroto.app.R;

import java.util.Objects;

/**
 * 快捷创建Dialog（支持Holder）
 */
public abstract class ViewHolderDialog<T> extends Dialog implements View.OnClickListener {
    public Context context;
    protected T item;
    /**
     * Consumes the initial back press (repeat count 0) so it does nothing; repeated key events
     * return false and fall through to default handling.
     */
    private DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    };

    public ViewHolderDialog(Context context, int layoutId, T item, boolean anim, boolean mustAnswer) {
        // anim picks the dialog theme: customDialog when true, noTitleDialog otherwise.
        super(context, anim ? R.style.customDialog : R.style.noTitleDialog);
        this.context = context;
        // item must be assigned before setupView, because setupView calls bindViews, where
        // subclasses read it.
        this.item = item;
        setupView(layoutId, mustAnswer);
    }


    private void setupView(int layoutId, boolean mustAnswer) {
        View view = LinearLayout.inflate(context, layoutId, null);
        bindViews(new ViewHolder(view));
        if (mustAnswer)
            setOnKeyListener(keyListener);
        setCanceledOnTouchOutside(false);
        setContentView(view);
        setCancelable(false);
        // On M and later the status bar is transparent with the light-status-bar flag; below M
        // that flag is not used, so a semi-transparent black status bar colour is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = Objects.requireNonNull(getWindow()).getDecorView();
            int option;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Color.TRANSPARENT : Color.parseColor("#66000000"));
            getWindow().setBackgroundDrawableResource(R.color.tran);
            getWindow().setWindowAnimations(R.style.dialogFade);
        }
    }

    /**
     * 初始化所有视图
     */
    protected abstract void bindViews(ViewHolder holder);


    /**
     * 是否当前正在展示
     */
    public boolean isShowing2() {
        return isShowing();
    }

    public void display() {
        show();
    }

    public void close() {
        dismiss();
    }

    /**
     * 启动Activity
     */
    public void launchActivity(Intent intent) {
        context.startActivity(intent);
    }


    /**
     * 持有类
     */
    public class ViewHolder {
        private View view;

        public ViewHolder(View view) {
            this.view = view;
        }

        /**
         * The generic return lets callers assign the result to any View subtype; a mismatched type
         * fails with ClassCastException at the caller's assignment.
         */
        public <K extends View> K findView(int id) {
            return view.findViewById(id);
        }

        public void setOnClick(int id, View.OnClickListener listener) {
            findView(id).setOnClickListener(listener);
        }
    }
}
