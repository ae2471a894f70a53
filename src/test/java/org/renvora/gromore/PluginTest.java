package org.renvora.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zenbevio.kq.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The ad jobs, run through MainActivity's plug-in as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    private MainActivity activity;
    private Plugin plugin;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        plugin = activity.getPlugin();
        idle();
    }

    @After
    public void cancelTimers() {
        plugin.timer.cancel();
        plugin.nativeTimer.cancel();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startLoadsRewardAndHiddenBanner() {
        assertTrue(logged("started with app id 5001121"));
        assertTrue(logged("load reward ad 901121365"));
        assertEquals(View.GONE, plugin.bannerLayout.getVisibility());
        assertEquals("banner ad 901121246", text(plugin.bannerLayout));
        assertEquals(activity.findViewById(android.R.id.content), plugin.bottomLayout.getParent());
    }

    private static String text(ViewGroup layout) {
        return ((android.widget.TextView) layout.getChildAt(0)).getText().toString();
    }

}
