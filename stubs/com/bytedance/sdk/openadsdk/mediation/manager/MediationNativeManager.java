package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one): its feed ads are express.
 */
public class MediationNativeManager {

    /**
     * Fixed true here; the real manager's answer depends on the loaded ad.
     */
    public boolean isExpress() {
        return true;
    }

}
