package com.welroto.app.defined;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class ExtraInfoBridge {

    private Activity activity;
    private String headInfo;
    private String extraInfo;

    /**
     * 构造函数，为android提供一个activity
     *
     * @param activity activity
     */
    public ExtraInfoBridge(Activity activity) {
        this.activity = activity;
    }

    public String getHeadInfo() {
        return headInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Exposed to page script and invoked on a WebView thread, not the main thread. head is stored
     * as headInfo and info as extraInfo.
     */
    @JavascriptInterface
    public void setExtraInfoHead(String info, String head) {
        setHeadInfo(head);
        setExtraInfo(info);
        Log.e("添加头信息", info + "," + head);
    }

    public void setHeadInfo(String headInfo) {
        this.headInfo = headInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
