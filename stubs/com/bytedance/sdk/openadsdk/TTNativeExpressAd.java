package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one): a banner ad; destroy
 * releases its view.
 */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private View view;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    /**
     * The listener is only stored: this stub never calls it, while the real ad reports show and
     * render events to it.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        view = null;
        interactionListener = null;
        dislikeCallback = null;
    }

}
