// Stand-in for the ad SDK's template ad: its view is a plain placeholder with the word AD, and
// it advertises an app to download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private TextView view;
    private int slideIntervalTime;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setSlideIntervalTime(int intervalTime) {
        slideIntervalTime = intervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /** 4: an app to download. */
    public int getInteractionType() {
        // This stub fixes the value at 4 for every ad, while the SDK reports each ad's own
        // interaction type.
        return 4;
    }

    public void render() {
        int width = slot.expressWidth > 0 ? slot.expressWidth : slot.imageWidth;
        int height = slot.expressWidth > 0 ? slot.expressHeight : slot.imageHeight;
        view = TTAdNative.placeholder(context, "AD", 0xFFE65100);
        view.setWidth(width);
        view.setHeight(height);
        // A posted task waits for the view to be attached to a window.
        view.post(() -> listener.onAdShow(view, getInteractionType()));
        view.setOnClickListener(v -> {
            listener.onAdClicked(v, getInteractionType());
            TTAdNative.download(context, downloadListener);
        });
        // Render success is reported synchronously inside render here, whereas the SDK renders
        // asynchronously and calls back later.
        listener.onRenderSuccess(view, width, height);
    }

    public void showInteractionExpressAd(Activity activity) {
        activity.addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
