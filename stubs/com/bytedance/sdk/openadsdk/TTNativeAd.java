package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one).
 */
public interface TTNativeAd {

    interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

}
