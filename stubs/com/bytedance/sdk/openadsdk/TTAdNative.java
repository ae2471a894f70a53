package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the mediated ad SDK (an ad service, not the real one). Each load answers on the
 * main thread, as the real SDK does: an empty code id gives onError, any other id one ad for
 * that slot. A full-screen ad is reported loaded, then cached. Banner and feed ads are
 * placeholder views naming their slot.
 */
public class TTAdNative {

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Only onRewardVideoAdLoad fires here; the real SDK also calls the cached callbacks once the
     * video is downloaded.
     */
    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        answer("reward", slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.getCodeId()));
            }
        });
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        answer("feed", slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoad(Collections.singletonList(
                        new TTFeedAd(placeholder("feed", slot, 0xFF2E7D32))));
            }
        });
    }

    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        answer("banner", slot, listener, new Runnable() {
            @Override
            public void run() {
                listener.onNativeExpressAdLoad(Collections.singletonList(
                        new TTNativeExpressAd(placeholder("banner", slot, 0xFF1565C0))));
            }
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        answer("full-screen", slot, listener, new Runnable() {
            @Override
            public void run() {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    /**
     * Answers come on the next main-looper pass with no network request and fail only for an empty
     * code id; the real SDK fetches from its servers, answers later and can fail for other
     * reasons.
     */
    private void answer(final String kind, final AdSlot slot, final ErrorListener listener, final Runnable load) {
        Log.i(TTAdSdk.TAG, "load " + kind + " ad " + slot.getCodeId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getCodeId())) {
                    listener.onError(40001, "empty code id");
                } else {
                    load.run();
                }
            }
        });
    }

    /**
     * A solid block with light text naming the slot; banner and feed differ in colour.
     */
    private View placeholder(String kind, AdSlot slot, int color) {
        TextView view = new TextView(context);
        view.setText(kind + " ad " + slot.getCodeId());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

}
