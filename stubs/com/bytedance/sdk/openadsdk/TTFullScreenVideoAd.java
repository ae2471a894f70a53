package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one): a shown full-screen ad
 * plays through at once.
 */
public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Show, complete and close fire at once within this call; the real SDK first plays the video
     * on screen.
     */
    public void showFullScreenVideoAd(Activity activity) {
        Log.i(TTAdSdk.TAG, "show full-screen ad " + codeId);
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }

}
