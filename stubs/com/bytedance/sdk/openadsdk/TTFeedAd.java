package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one): an express feed ad whose
 * render hands its view to the render listener.
 */
public class TTFeedAd implements TTNativeAd {

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    private final View view;
    private ExpressRenderListener renderListener;
    private VideoAdListener videoAdListener;

    TTFeedAd(View view) {
        this.view = view;
    }

    public MediationNativeManager getMediationManager() {
        return new MediationNativeManager();
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    /**
     * The listener is only stored and never called; the real SDK reports video load, play and
     * completion events to it.
     */
    public void setVideoAdListener(VideoAdListener listener) {
        videoAdListener = listener;
    }

    public void render() {
        renderListener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
    }

    public View getAdView() {
        return view;
    }

}
