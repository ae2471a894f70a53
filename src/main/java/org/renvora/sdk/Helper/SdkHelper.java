/*
 * The game registers a Runnable, and nativeVerifyRewardAd runs it once per valid reward. Manifest
 * meta-data is read back as text through the activity held in xfxsdk. All state is static, so one
 * listener serves the whole process.
 */
package org.renvora.sdk.Helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.renvora.sdk.xfxsdk;

/**
 * Reads the application's meta-data and passes a verified reward on to the game.
 */
public class SdkHelper {

    /**
     * Set by the game; run for each valid reward.
     */
    private static Runnable rewardListener;

    public static void setRewardListener(final Runnable listener) {
        rewardListener = listener;
    }

    /**
     * Tells the game that a reward ad gave a valid reward.
     */
    public static void nativeVerifyRewardAd() {
        // With no listener registered, the reward is dropped without notice.
        if (rewardListener != null) {
            rewardListener.run();
        }
    }

    public static String getMetaData(final String key) {
        // MainActivity must have stored its activity first; with none stored, the lookup throws a
        // NullPointerException.
        return getMetaDataWithApplication(xfxsdk.getContext(), key);
    }

    /**
     * The application meta-data value for key as text (a number comes back as its digits), or ""
     * when the key is missing.
     */
    public static String getMetaDataWithApplication(final Context context, final String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, so that case and a missing key
            // both end as "".
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

}
