/*
 * Checks the plug-in against the stub ad SDK under Robolectric: each test builds MainActivity,
 * takes its plug-in and drains the main looper so the start-up loads finish first. The stubs log
 * every load and show, so counting log lines by prefix shows which SDK calls happened. After each
 * test the plug-in's timers are cancelled and the static reward listener is cleared, so neither
 * carries into the next test.
 */
package org.renvora.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenbevio.kq.MainActivity;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvora.sdk.Helper.SdkHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the app does, run through the plug-in that MainActivity starts, with the main looper run
 * after each call.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    private MainActivity activity;
    private Plugin plugin;
    private int rewards;

    @Before
    public void launch() {
        // setup runs create, start and resume, so onCreate has already stored the activity and
        // initialized the plug-in.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        plugin = activity.getPlugin();
        idle();
    }

    @After
    public void cancelTimers() {
        plugin.timer.cancel();
        plugin.nativeTimer.cancel();
        SdkHelper.setRewardListener(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * How many log messages start with prefix.
     */
    private static int logged(String prefix) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Prefix match: "load feed ad " counts feed loads for every slot, and "show
            // full-screen ad " counts every full-screen show.
            if (item.msg.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    private static String text(ViewGroup layout) {
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }

    @Test
    public void startLoadsRewardAndHiddenBanner() {
        assertEquals(1, logged("started with app id 5001121"));
        assertEquals(1, logged("load reward ad 901121365"));
        assertEquals(View.GONE, plugin.bannerLayout.getVisibility());
        assertEquals("banner ad 901121246", text(plugin.bannerLayout));
        // insertNativeLayout's addContentView puts the feed layout straight into the activity's
        // content frame.
        assertSame(activity.findViewById(android.R.id.content), plugin.bottomLayout.getParent());
    }

    @Test
    public void rewardReachesGameOnceAndReloads() {
        SdkHelper.setRewardListener(new Runnable() {
            @Override
            public void run() {
                rewards++;
            }
        });
        plugin.showReward("");
        idle();
        assertEquals(1, rewards);
        // Two loads: one at start-up and one more after the shown ad; the stub ad plays through
        // and grants its reward within showReward.
        assertEquals(2, logged("load reward ad 901121365"));
    }

    @Test
    public void rewardWithoutLoadedAdToastsAndLoads() {
        // A fresh Plugin is never initialized, so it holds no reward ad. The count of 2 is the
        // activity's start-up load plus the one this call starts, logged before the stub posts its
        // answer.
        new Plugin().showReward("");
        assertEquals("广告展示失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(2, logged("load reward ad 901121365"));
    }

    @Test
    public void feedFillsBottomLayoutUntilClosed() {
        plugin.showNative("feed-1", false);
        idle();
        assertEquals(View.VISIBLE, plugin.bottomLayout.getVisibility());
        assertEquals("feed ad feed-1", text(plugin.bottomLayout));
        plugin.closeNative();
        // Checked without idle: on the test's main thread, runOnUiThread applies the change at
        // once.
        assertEquals(View.GONE, plugin.bottomLayout.getVisibility());
    }

    @Test
    public void feedErrorRetriesAfterFiveSeconds() throws InterruptedException {
        plugin.showNative("", false);
        idle();
        // An empty slot id makes the stub answer with onError, so nothing is added.
        assertEquals(0, plugin.bottomLayout.getChildCount());
        // Thread.sleep does not advance Robolectric's looper, so the retry must come from another
        // thread. At 4 s only the first load is logged; by 5.5 s the second one is.
        Thread.sleep(4000);
        assertEquals(1, logged("load feed ad "));
        Thread.sleep(1500);
        assertEquals(2, logged("load feed ad "));
    }

    @Test
    public void bannerReplacesAndDestroysOldAdUntilClosed() {
        TTNativeExpressAd first = plugin.mBannerAd;
        plugin.showBanner("", false);
        idle();
        assertEquals(View.VISIBLE, plugin.bannerLayout.getVisibility());
        // The stub's destroy clears the view, so null shows the old banner was destroyed.
        assertNull(first.getExpressAdView());
        assertEquals(1, plugin.bannerLayout.getChildCount());
        // Exactly one child, the new ad's view; the old view is not left beside it.
        assertSame(plugin.mBannerAd.getExpressAdView(), plugin.bannerLayout.getChildAt(0));
        plugin.closeBanner();
        assertEquals(View.GONE, plugin.bannerLayout.getVisibility());
    }

    @Test
    public void interstitialShowsGivenSlotOnly() {
        plugin.showInterstitial("full-1");
        idle();
        assertEquals(1, logged("show full-screen ad full-1"));
        plugin.showInterstitial("");
        idle();
        // The count stays 1 because the empty slot shows no full-screen ad.
        assertEquals(1, logged("show full-screen ad "));
    }

    @Test
    public void backPressExitsWithZero() {
        // Makes System.exit throw instead of stopping the test JVM; the empty checkPermission lets
        // every other check pass, including the reset in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onBackPressed();
            fail("back press did not exit");
        } catch (SecurityException e) {
            // The message carries the exit status, which is 0 here.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void metaDataComesBackAsTextOrEmpty() {
        assertEquals("5001121", SdkHelper.getMetaData("_appid"));
        assertEquals("", SdkHelper.getMetaData("_missing"));
    }

}
