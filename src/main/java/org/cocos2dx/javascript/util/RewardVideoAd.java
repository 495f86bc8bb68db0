/*
 * Loads a rewarded video for the code given to show(), plays it as soon as the SDK reports it
 * cached, and forwards load, playback, reward and download events to the script side through JNI
 * tagged with that code. The class is its own load, playback and download listener, so every
 * callback shares the code and mAd fields. onRewardVideoAdLoad() has to run before
 * onRewardVideoCached(), because the latter calls showRewardVideoAd on the mAd that the former
 * sets.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频广告
 */
public class RewardVideoAd implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener, TTAppDownloadListener {
    private static String TAG = "RewardVideoAd";
    /**
     * Here the code serves both as the tag for JNI reports and as the ad slot id and reward name
     * in the request.
     */
    private String code = "";
    private TTRewardVideoAd mAd = null;
    public void show(String code){
        Log.d(TAG, "show => " + code);
        this.code = code;
        // Two ads are requested, but the load callback receives a single ad object, and only that
        // one is kept.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(code)//广告位id
                .setImageAcceptedSize(1080, 1920 )//期望图片的像素尺寸
                .setAdCount(2)//请求广告数量
                .setRewardName(code) //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(2)//期望视频的播放方向
                .build();
        SDK._mTTAdNative.loadRewardVideoAd(adSlot, this);
    }

    @Override
    public void onError(int code, String message) {
        // The error code parameter shadows the field, so this.code identifies the request and the
        // SDK code appears only inside the text.
        String text =  "code:" + code + " => " + message;
        Log.e(TAG, "加载错误:" + this.code + " => " + text);
        JNI.onVideoAdLoadError(this.code, text);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Log.d(TAG, "加载成功:" + this.code);
        // Listeners are attached here, before the video is shown, so playback, reward and download
        // events reach this instance.
        mAd = ad;
        mAd.setRewardAdInteractionListener(this);
        mAd.setDownloadListener(this);
        mAd.setShowDownLoadBar(true);
    }

    @Override
    public void onRewardVideoCached() {
        Log.d(TAG, "缓存完成:" + this.code);
        // The script side is told of the load only after caching, and playback starts at once; no
        // separate call shows a cached video later.
        JNI.onVideoAdLoadCompleted(this.code);
        mAd.showRewardVideoAd(SDK._mainActivity);
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "广告显示:" + this.code);
        JNI.onVideoAdShow(this.code);
    }

    @Override
    public void onAdVideoBarClick() {
        Log.d(TAG, "点击广告条:" + this.code);
        JNI.onVideoAdBarClick(this.code);
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "关闭:" + this.code);
        JNI.onVideoAdClose(this.code);
    }

    @Override
    public void onVideoComplete() {
        Log.d(TAG, "播放完成:" + this.code);
        JNI.onVideoAdComplete(this.code);
    }

    @Override
    public void onVideoError() {
        Log.d(TAG, "播放错误:" + this.code);
        // Playback errors reuse the load-error callback with a fixed message, so the script side
        // can tell them from load failures only by that message.
        JNI.onVideoAdLoadError(this.code, "play error");
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String name) {
        Log.d(TAG, "视频广告播完验证奖励:" + this.code + " => " + verify + " => " + amount + " => " + name);
        // The reward is forwarded only when verify is true; amount and name are logged but not
        // passed on.
        if (verify)
            JNI.onVideoAdReward(this.code);
    }

    @Override
    public void onSkippedVideo() {
        // A skip is only logged and not forwarded.
        Log.d(TAG, "跳过视频:" + this.code);
    }

    @Override
    public void onIdle() {
        // Idle and paused download states are only logged; the active, failed, finished and
        // installed states are forwarded through JNI.
        Log.d(TAG, "下载空闲:" + this.code);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(TAG, "开始下载:" + this.code);
        JNI.onVideoAdDownloadStart(this.code);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(TAG, "下载暂停:" + this.code);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(TAG, "下载失败:" + this.code);
        JNI.onVideoAdDownloadFailed(this.code);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d(TAG, "下载完成:" + this.code);
        JNI.onVideoAdDownloadCompleted(this.code);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d(TAG, "安装完成:" + this.code);
        JNI.onVideoAdInstallCompleted(this.code);
    }
}
