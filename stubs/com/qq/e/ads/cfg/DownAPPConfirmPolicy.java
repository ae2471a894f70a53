package com.qq.e.ads.cfg;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one).
 */
public enum DownAPPConfirmPolicy {
    NOConfirm
}
