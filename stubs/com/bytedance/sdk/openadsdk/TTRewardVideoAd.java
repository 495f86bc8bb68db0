// Stand-in for the ad SDK's reward video: a full-screen plain placeholder whose video plays to its
// end at once; a tap closes it, and its Download bar runs the advertised app's download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean showDownloadBar;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verify, int amount, String name);
        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setShowDownLoadBar(boolean show) {
        showDownloadBar = show;
    }

    public void showRewardVideoAd(Activity activity) {
        FrameLayout video = new FrameLayout(activity);
        video.setBackgroundColor(0xFF212121);
        video.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.onAdClose();
        });
        if (showDownloadBar) {
            TextView bar = TTAdNative.placeholder(activity, "Download", 0xFF1565C0);
            bar.setOnClickListener(v -> {
                listener.onAdVideoBarClick();
                TTAdNative.download(activity, downloadListener);
            });
            video.addView(bar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 160, Gravity.BOTTOM));
        }
        activity.addContentView(video, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        listener.onVideoComplete();
        // Verification here is always true and immediate, with the slot's amount and name; in the
        // SDK the verify flag comes from its own check and can be false.
        listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
    }
}
