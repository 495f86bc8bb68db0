// Stand-in for the ad SDK's loader and its ad network: a load fails with no slot code id or no
// active network, else it serves the slot's plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private static final String[] REFUSALS = {"", "slot code id is blank", "no active network"};
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadInteractionExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        int refusal = refusal(slot);
        if (refusal != 0) {
            listener.onError(refusal, REFUSALS[refusal]);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        int refusal = refusal(slot);
        if (refusal != 0) {
            listener.onError(refusal, REFUSALS[refusal]);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
        listener.onRewardVideoCached();
    }

    /** 0 when the network serves the slot, else the error code, an index of REFUSALS. */
    private int refusal(AdSlot slot) {
        return TextUtils.isEmpty(slot.codeId) ? 1 : online(context) ? 0 : 2;
    }

    static boolean online(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Runs the advertised app's download for a listener, if there is one. */
    static void download(Context context, TTAppDownloadListener listener) {
        if (listener == null) {
            return;
        }
        if (online(context)) {
            listener.onDownloadActive(1024, 0, "app.apk", "App");
            listener.onDownloadFinished(1024, "app.apk", "App");
            listener.onInstalled("app.apk", "App");
        } else {
            listener.onDownloadFailed(1024, 0, "app.apk", "App");
        }
    }

    /** A plain solid placeholder with a word on it, darker while pressed. */
    static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable((color >> 1) & 0x7F7F7F | 0xFF000000));
        background.addState(new int[0], new ColorDrawable(color));
        view.setBackground(background);
        return view;
    }
}
