/*
 * Holds one activity in a static field, null until MainActivity.onCreate sets it; the latest call
 * wins.
 */
package org.renvora.sdk;

import android.app.Activity;

/**
 * The app's SDK entry. Holds the game's activity, which the plug-ins use for the UI thread and
 * hand to the ad SDK.
 */
public class xfxsdk {

    private static Activity context;

    public static void setContext(final Activity activity) {
        context = activity;
    }

    public static Activity getContext() {
        return context;
    }

}
