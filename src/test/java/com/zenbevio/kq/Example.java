/*
 * Plays the game's part under Robolectric: it prints any reward, builds MainActivity to get its
 * plug-in, then calls each show and close method. After each call it drains the main looper, so
 * the stub SDK's posted answers and the UI posts land before the banner and feed layouts are
 * described.
 */
package com.zenbevio.kq;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.gromore.Plugin;
import org.renvora.sdk.Helper.SdkHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the game's part: starts the app, then calls each ad method of the plug-in in turn and prints
 * what the screen's ad layouts hold. It asserts nothing. Run it with
 * {@code mvn -q test -Dtest=Example}.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // Routes android.util.Log output to stdout, so the SDK's load and show lines interleave
        // with the step lines.
        ShadowLog.stream = System.out;
        SdkHelper.setRewardListener(new Runnable() {
            @Override
            public void run() {
                System.out.println("game: reward granted");
            }
        });
        Plugin plugin = Robolectric.buildActivity(MainActivity.class).setup().get().getPlugin();
        step("start", plugin);
        plugin.showBanner("", false);
        step("showBanner", plugin);
        plugin.showNative("feed-slot", false);
        step("showNative", plugin);
        plugin.showReward("");
        step("showReward", plugin);
        plugin.showInterstitial("interstitial-slot");
        step("showInterstitial", plugin);
        plugin.closeBanner();
        step("closeBanner", plugin);
        plugin.closeNative();
        step("closeNative", plugin);
    }

    private static void step(String call, Plugin plugin) {
        // Runs every task queued on the main looper, including the stub SDK's load answers and the
        // plug-in's visibility posts.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== after " + call + ": banner " + describe(plugin.bannerLayout)
                + "; feed " + describe(plugin.bottomLayout));
    }

    private static String describe(ViewGroup layout) {
        // GONE and INVISIBLE both print as hidden.
        String shown = layout.getVisibility() == View.VISIBLE ? "shown" : "hidden";
        if (layout.getChildCount() == 0) {
            return shown + ", empty";
        }
        // Assumes the first child is a TextView, as the stub placeholders are; any other view
        // would throw ClassCastException.
        return shown + ", holds \"" + ((TextView) layout.getChildAt(0)).getText() + "\"";
    }

}
