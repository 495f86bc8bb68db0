/*
 * Requests one interstitial express ad, renders it and shows it over the main activity, reporting
 * each stage to the script side through JNI calls tagged with the code passed to show(). The class
 * is its own load, interaction and download listener: show() stores the code and starts the load,
 * onNativeExpressAdLoad() swaps in the new ad and calls render(), and onRenderSuccess() displays
 * it. All callbacks read the same code field, so a second show() before the first load completes
 * makes the earlier callbacks report the newer code.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class InteractionAd implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener, TTAppDownloadListener {
    private static String TAG = "InteractionAd";
    private TTNativeExpressAd mAd;
    /**
     * Code from the last show() call, used only to tag logs and JNI reports; the ad slot requested
     * in show() is fixed and does not depend on it.
     */
    private String code;
    public void show(String code){
        Log.d(TAG, "show => " + code);
        this.code = code;
        // One ad is requested, matching the load handler, which uses only the first element of the
        // returned list.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("919466658")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600,300)//期望模板广告view的size
                .setImageAcceptedSize(600, 300)
                .build();
        SDK._mTTAdNative.loadInteractionExpressAd(adSlot, this);
    }
 	/**
 	 * Does nothing when no ad has loaded yet.
 	 */
 	public  void destroy(){
  	    Log.d(TAG, "destroy");
  	    if (mAd != null) {
  	        mAd.destroy();
  	    }
    }
    @Override
    public void onError(int code, String message) {
        String text =  "code:" + code + " => " + message;
        Log.e(TAG, "加载错误:" + this.code + " => " + text);
        // The parameter named code shadows the field, so this.code is needed to report the
        // caller's code; the SDK error code goes into the text only.
        JNI.onInteractionAdLoadError(this.code, text);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty result is logged but sends no JNI report, so the script side hears neither
        // success nor failure for this load.
        if (ads == null || ads.size() == 0) {
            Log.e(TAG, "加载错误");
            return;
        }
        Log.d(TAG, "加载成功:" + this.code + " => " + ads.size());
        // Completion is reported before the old ad is destroyed and the new one rendered, so it
        // signals a finished load, not a visible ad.
        JNI.onInteractionAdLoadCompleted(this.code);
        if(mAd != null){
            mAd.destroy();
        }
        mAd = ads.get(0);
        mAd.setExpressInteractionListener(this);
        //如果是下载类型的广告，可以注册下载监听
        if (mAd.getInteractionType() == 4) {
            mAd.setDownloadListener(this);
        }
        mAd.render();
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.d(TAG, "点击广告");
        JNI.onInteractionAdClick(this.code);
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d(TAG, "显示广告");
        JNI.onInteractionAdShow(this.code);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // A failed render is only logged, so the script side gets no report and the ad is never
        // shown.
        Log.d(TAG, "渲染广告失败 : " + msg + " - " + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.d(TAG, "渲染广告成功 : " + width + " - " + height);
        // Showing waits for this callback, so the ad appears only after a successful render.
        mAd.showInteractionExpressAd(SDK._mainActivity);
    }

    @Override
    public void onIdle() {
        // Idle and paused download states are only logged; active, failed, finished and installed
        // states are forwarded through JNI.
        Log.d(TAG, "下载空闲:" + this.code);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(TAG, "开始下载:" + this.code);
        JNI.onInteractionAdDownloadStart(this.code);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(TAG, "下载暂停:" + this.code);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(TAG, "下载失败:" + this.code);
        JNI.onInteractionAdDownloadFailed(this.code);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d(TAG, "下载完成:" + this.code);
        JNI.onInteractionAdDownloadCompleted(this.code);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d(TAG, "安装完成:" + this.code);
        JNI.onInteractionAdInstallCompleted(this.code);
    }
}
