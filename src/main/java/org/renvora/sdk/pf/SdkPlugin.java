/*
 * Subclasses implement the show and close calls, and this class owns the two layouts they draw
 * into. insertNativeLayout must run first, since the visibility helpers act on the layouts it
 * creates. Every view change goes to the UI thread of the activity held in xfxsdk. A caller on
 * another thread sees the change only after the main looper runs it.
 */
package org.renvora.sdk.pf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.renvora.sdk.xfxsdk;

/**
 * Base of the ad plug-ins. The game calls the show and close methods, from its own thread or a
 * timer's, so the ad layouts are changed on the UI thread.
 */
public abstract class SdkPlugin {

    protected static final String TAG = "SdkPlugin";

    /**
     * Holds the feed ad; bannerLayout holds the banner. Both sit at the bottom of the screen.
     */
    public ViewGroup bottomLayout, bannerLayout;

    public abstract void init();

    public abstract void showAllScreenVideo(String posId);

    public abstract void showReward(String posId);

    public abstract void showNativeImageText(String posId, Boolean aBoolean);

    public abstract void showNative(String posId, Boolean aBoolean);

    public abstract void showNativeVideo(String posId, Boolean aBoolean);

    public abstract void closeNative();

    public abstract void showBanner(String posId, Boolean aBoolean);

    public abstract void closeBanner();

    public abstract void showInterstitial(String posId);

    /**
     * Adds the feed and banner layouts to the activity's screen, at the bottom.
     */
    public void insertNativeLayout() {
        final Activity activity = xfxsdk.getContext();
        // Both fields are set before this method returns, but the layouts reach the screen only
        // when the posted task runs.
        bottomLayout = new FrameLayout(activity);
        bannerLayout = new FrameLayout(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.addContentView(bottomLayout, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                // This has the same gravity as the feed layout, so the two overlap at the bottom;
                // added second, the banner draws on top where both hold content.
                activity.addContentView(bannerLayout, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        });
    }

    public void showBottomLayout() {
        setVisibility(bottomLayout, View.VISIBLE);
    }

    public void hideBottomLayout() {
        setVisibility(bottomLayout, View.GONE);
    }

    public void showBannerLayout() {
        setVisibility(bannerLayout, View.VISIBLE);
    }

    public void hideBannerLayout() {
        setVisibility(bannerLayout, View.GONE);
    }

    private void setVisibility(final View layout, final int visibility) {
        // Activity.runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise; posts keep their order, so show then hide ends hidden. A null layout, from
        // calling before insertNativeLayout, throws inside the task, not here.
        xfxsdk.getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(visibility);
            }
        });
    }

}
