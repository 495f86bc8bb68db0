/*
 * Loads a banner express ad through the shared SDK loader and pins its rendered view to the bottom
 * of the main activity. show() starts an asynchronous load, and the anonymous load listener keeps
 * the first returned ad in mTTAd, sets its slide interval, attaches the interaction listener
 * through bindAdListener() and then calls render(). The view reaches the screen only when the
 * render-success callback fires. Because bindAdListener() reads mTTAd, it must run after mTTAd has
 * been assigned.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class BannerAd {
    private static String TAG = "BannerAd";
    /**
     * Banner currently held by this object; each successful load destroys and replaces it, and
     * bindAdListener() reads it.
     */
    private TTNativeExpressAd mTTAd;
    private FrameLayout mBannerContainer;

    public void onCreate(AppActivity activity) {

    }

    /**
     * Each call starts a new load. A successful load destroys the earlier mTTAd and replaces it
     * with the first ad returned.
     */
    public  void show(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("919466753") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 300)//期望图片的size
                .build();
        // The load result arrives later in one of the two callbacks below, and nothing is
        // displayed until a render of the loaded ad succeeds.
        SDK._mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String text =  "code:" + code + " => " + message;
                Log.e(TAG, "加载错误:" + text);
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "加载Banner成功 : " + (ads == null ? 0 : ads.size()));
                // A null or empty list ends the callback before mTTAd is touched, so the earlier
                // banner stays as it was.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // 设置轮播的时间间隔
                mTTAd.setSlideIntervalTime(30 * 1000);
                // The listener is bound before render() so that the render-success callback, which
                // is the only place the view is attached, is received.
                bindAdListener();
                // 调用render方法开始渲染
                mTTAd.render();
            }
        });
    }

    /**
     * Expects mTTAd to be non-null; its only caller invokes it right after assigning mTTAd.
     */
    private void bindAdListener() {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "onRenderSuccess => " + String.format("%f - %f", width, height));
                // WRAP_CONTENT keeps the rendered size at the bottom edge. The next successful load
                // destroys this banner and its view.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                params.gravity = Gravity.BOTTOM;// 底部
                // addContentView layers the view over the activity's existing content instead of
                // inserting it into a container, so each successful render adds a new view.
                SDK._mainActivity.addContentView(view, params);
            }
        });
    }
}
