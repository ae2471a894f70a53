package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one). start succeeds when the
 * config holds an app id.
 */
public class TTAdSdk {

    static final String TAG = "TTAdSdk";

    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * Answers at once on the calling thread, checking only the app id; the real start completes
     * asynchronously.
     */
    public static void start(Callback callback) {
        if (config == null || TextUtils.isEmpty(config.getAppId())) {
            Log.e(TAG, "start failed: no app id");
            callback.fail(4000, "no app id");
            return;
        }
        Log.i(TAG, "started with app id " + config.getAppId());
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

}
