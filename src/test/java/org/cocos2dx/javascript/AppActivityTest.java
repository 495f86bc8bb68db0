/*
 * Robolectric tests that build AppActivity before each test, drive the ad flows through SDK's
 * static calls, and check three things: the scripts JNI hands to the bridge stub, which logs them,
 * the views left in the activity's content frame, and BannerAd's log lines. Network loss is
 * simulated through the shadow ConnectivityManager, which makes the stub loader refuse loads and
 * fail downloads.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.util.RewardVideoAd;
import org.cocos2dx.javascript.util.SDK;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";
    private AppActivity activity;

    @Before
    public void start() {
        // setup drives onCreate, so SDK.init has already handed this activity to SDK when each
        // test starts.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static List<String> logs(String tag) {
        // Idling the main looper first runs the posted tasks, both the GL-thread evaluations and
        // the ad view's posted onAdShow, so the log holds every event sent so far.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static List<String> scripts(String code, String... functions) {
        // Example: scripts("945", "onVideoAdShow") gives JNI.onVideoAdShow("945"), which is what
        // JNI.call builds when JSONObject.quote is given a plain code.
        return List.of(functions).stream().map(f -> "JNI." + f + "(\"" + code + "\")").collect(Collectors.toList());
    }

    /**
     * The last child of the content frame is the view that addContentView added most recently,
     * here the ad shown last.
     */
    private View top() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private void networkOff() {
        // A null active network makes the stub loader refuse loads with code 2 and fail downloads.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void startsUnderTheManifest() {
        assertEquals("org.cocos2dx.javascript", activity.getPackageName());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertSame(activity, SDK._mainActivity);
        assertNotNull(SDK._mTTAdNative);
    }

    @Test
    public void bannerStandsAtTheBottom() {
        SDK.showBannerAd();
        View first = top();
        SDK.showBannerAd();
        // A second banner is expected to take the first one off the screen.
        assertNull(first.getParent());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) top().getLayoutParams()).gravity);
        // The indexes count BannerAd log lines across all three shows, so index 6 depends on how
        // many lines each earlier show writes.
        assertTrue(logs("BannerAd").get(0).startsWith("加载Banner成功 : 1"));
        assertTrue(logs("BannerAd").get(1).startsWith("onRenderSuccess => 600"));
        networkOff();
        SDK.showBannerAd();
        assertTrue(logs("BannerAd").get(6).startsWith("加载错误:code:2"));
    }

    @Test
    public void interstitialShowsReportsAndGoes() {
        SDK.showInteractionAd("level1");
        // The stub loader calls back inside the load call, so the load and the show both arrive
        // from this one call once the looper has run.
        assertEquals(scripts("level1", "onInteractionAdLoadCompleted", "onInteractionAdShow"), logs(BRIDGE));
        View first = top();
        // Clicking the placeholder while online reports the click and then the whole download:
        // start, completion and install.
        first.performClick();
        assertEquals(scripts("level1", "onInteractionAdClick", "onInteractionAdDownloadStart", "onInteractionAdDownloadCompleted",
                "onInteractionAdInstallCompleted"), logs(BRIDGE).subList(2, 6));
        SDK.showInteractionAd("level2");
        // Showing a second interstitial is expected to remove the first view.
        assertNull(first.getParent());
        assertEquals(scripts("level2", "onInteractionAdLoadCompleted", "onInteractionAdShow"), logs(BRIDGE).subList(6, 8));
        View second = top();
        SDK.destroyInteractionAd();
        assertNull(second.getParent());
    }

    @Test
    public void interstitialReportsFailedDownloadAndLoad() {
        SDK.showInteractionAd("level1");
        networkOff();
        // With the network off, the click's download fails instead of completing.
        top().performClick();
        assertTrue(logs(BRIDGE).contains("JNI.onInteractionAdDownloadFailed(\"level1\")"));
        SDK.showInteractionAd("level1");
        // The second load is refused with code 2, and the message carries the code and the reason
        // as "code:2 => no active network".
        assertTrue(logs(BRIDGE).contains("JNI.onInteractionAdLoadError(\"level1\", \"code:2 => no active network\")"));
    }

    @Test
    public void rewardVideoPlaysRewardsAndCloses() {
        SDK.showRewardVideoAd("945");
        assertEquals(scripts("945", "onVideoAdLoadCompleted", "onVideoAdShow", "onVideoAdComplete", "onVideoAdReward"), logs(BRIDGE));
        ViewGroup video = (ViewGroup) top();
        // Child 0 is the Download bar, which runs the download; the tap on the video itself then
        // closes it.
        video.getChildAt(0).performClick();
        video.performClick();
        assertEquals(scripts("945", "onVideoAdBarClick", "onVideoAdDownloadStart", "onVideoAdDownloadCompleted", "onVideoAdInstallCompleted",
                "onVideoAdClose"), logs(BRIDGE).subList(4, 9));
        assertNull(video.getParent());
    }

    @Test
    public void rewardVideoErrorsAndUnverifiedReward() {
        // An empty code is refused with code 1 before any network check.
        SDK.showRewardVideoAd("");
        // A bare RewardVideoAd is driven directly as a listener: an unverified reward is expected
        // to send nothing, and a video error reports "play error" under an empty code.
        RewardVideoAd ad = new RewardVideoAd();
        ad.onRewardVerify(false, 1, "945");
        ad.onVideoError();
        assertEquals(List.of("JNI.onVideoAdLoadError(\"\", \"code:1 => slot code id is blank\")", "JNI.onVideoAdLoadError(\"\", \"play error\")"),
                logs(BRIDGE));
    }
}
