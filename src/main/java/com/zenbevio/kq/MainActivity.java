/*
 * Starts the app: onCreate hands this activity to the SDK side, then builds and initializes the ad
 * plug-in, which the game later reaches through getPlugin.
 */
package com.zenbevio.kq;

import android.app.Activity;
import android.os.Bundle;

import org.renvora.gromore.Plugin;
import org.renvora.sdk.xfxsdk;

/**
 * The launcher activity. It starts the ad plug-in, through which the game shows its ads.
 */
public class MainActivity extends Activity {

    private Plugin plugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b.init(this);
        // Stored before the plug-in is built, because SdkPlugin and SdkHelper read the activity
        // through xfxsdk.getContext().
        xfxsdk.setContext(this);
        plugin = new Plugin();
        plugin.init();
    }

    /**
     * Back on the launcher is the app's exit: it ends the process.
     */
    @Override
    public void onBackPressed() {
        new ExitRunnable().run();
    }

    public Plugin getPlugin() {
        return plugin;
    }

}
