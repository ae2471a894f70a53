package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one).
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }

}
