package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one): makes ad loaders.
 */
public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

}
