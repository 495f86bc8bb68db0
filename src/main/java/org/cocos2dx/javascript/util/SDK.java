package org.cocos2dx.javascript.util;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.AppActivity;

/**
 * Holds the main activity and the shared ad loader, and gives the game's scripts, which reach
 * Java only through static methods, one call for each ad.
 */
public class SDK {
    public static AppActivity _mainActivity;
    public static TTAdNative _mTTAdNative;
    private static final BannerAd bannerAd = new BannerAd();
    private static final InteractionAd interactionAd = new InteractionAd();
    private static final RewardVideoAd rewardVideoAd = new RewardVideoAd();

    public static void init(AppActivity activity) {
        _mainActivity = activity;
        _mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        bannerAd.onCreate(activity);
    }

    public static void showBannerAd() {
        bannerAd.show();
    }

    public static void showInteractionAd(String code) {
        interactionAd.show(code);
    }

    public static void destroyInteractionAd() {
        interactionAd.destroy();
    }

    public static void showRewardVideoAd(String code) {
        rewardVideoAd.show(code);
    }
}
