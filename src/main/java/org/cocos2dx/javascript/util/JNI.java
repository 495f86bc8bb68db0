/*
 * Turns each ad event into a line of JavaScript and runs it in the game. Every public method
 * passes its own name and its strings to call, which builds a call on the script's global JNI
 * object. Each argument goes through JSONObject.quote, so it arrives as a quoted, escaped string
 * literal. The script is built on the caller's thread but evaluated later on the GL thread of
 * SDK._mainActivity, so SDK.init must have run first.
 */
package org.cocos2dx.javascript.util;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Hands each ad event to the game's script: a call of the same-named function of its global JNI
 * object, run on the GL thread.
 */
public class JNI {
    /**
     * Example: call("onVideoAdLoadError", "", "play error") builds JNI.onVideoAdLoadError("",
     * "play error"), and a call with no arguments would build JNI.f() with empty parentheses.
     */
    private static void call(String function, String... args) {
        String script = "JNI." + function + "("
                + Arrays.stream(args).map(JSONObject::quote).collect(Collectors.joining(", ")) + ")";
        // Evaluation is posted rather than run here, so the caller returns before the script sees
        // the event, and a null _mainActivity throws at this line.
        SDK._mainActivity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }

    /**
     * The load errors are the only events with a second argument, the message, beside the code.
     */
    public static void onInteractionAdLoadError(String code, String message) { call("onInteractionAdLoadError", code, message); }
    public static void onInteractionAdLoadCompleted(String code) { call("onInteractionAdLoadCompleted", code); }
    public static void onInteractionAdShow(String code) { call("onInteractionAdShow", code); }
    public static void onInteractionAdClick(String code) { call("onInteractionAdClick", code); }
    public static void onInteractionAdDownloadStart(String code) { call("onInteractionAdDownloadStart", code); }
    public static void onInteractionAdDownloadFailed(String code) { call("onInteractionAdDownloadFailed", code); }
    public static void onInteractionAdDownloadCompleted(String code) { call("onInteractionAdDownloadCompleted", code); }
    public static void onInteractionAdInstallCompleted(String code) { call("onInteractionAdInstallCompleted", code); }

    public static void onVideoAdLoadError(String code, String message) { call("onVideoAdLoadError", code, message); }
    public static void onVideoAdLoadCompleted(String code) { call("onVideoAdLoadCompleted", code); }
    public static void onVideoAdShow(String code) { call("onVideoAdShow", code); }
    public static void onVideoAdComplete(String code) { call("onVideoAdComplete", code); }
    public static void onVideoAdReward(String code) { call("onVideoAdReward", code); }
    public static void onVideoAdBarClick(String code) { call("onVideoAdBarClick", code); }
    public static void onVideoAdClose(String code) { call("onVideoAdClose", code); }
    public static void onVideoAdDownloadStart(String code) { call("onVideoAdDownloadStart", code); }
    public static void onVideoAdDownloadFailed(String code) { call("onVideoAdDownloadFailed", code); }
    public static void onVideoAdDownloadCompleted(String code) { call("onVideoAdDownloadCompleted", code); }
    public static void onVideoAdInstallCompleted(String code) { call("onVideoAdInstallCompleted", code); }
}
