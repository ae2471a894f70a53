/*
 * Connects the base plugin's ad calls to a mediation-enabled ad SDK. init starts the SDK, and its
 * success callback loads the first reward video and starts the banner cycle. Reward videos are
 * kept in mRewardAd and reloaded after each close, error or failed show. Interstitials are loaded
 * per call and shown once cached. The bottom native ad and the banner reload themselves on the
 * Timers nativeTimer and timer. Every load, retry and refresh builds a fresh loader through
 * TTAdSdk.getAdManager(), so nothing is reused between requests except the reward slot.
 */
package org.renvora.gromore;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.renvora.sdk.Helper.SdkHelper;
import org.renvora.sdk.pf.SdkPlugin;
import org.renvora.sdk.xfxsdk;

public class Plugin extends SdkPlugin {

    //广告加载器
    TTAdNative adNativeLoader, adRewardNativeLoader;
    /**
     * Built by createRewardAd and reused by loadRewardAd, so loadRewardAd depends on
     * createRewardAd having run first.
     */
    AdSlot rewardAdSlot;
    /**
     * Written by both load callbacks in showInterstitial and read by _showInterstitial; each new
     * showInterstitial call overwrites it.
     */
    TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * The banner currently shown; it is destroyed before a newly loaded one replaces it.
     */
    TTNativeExpressAd mBannerAd;
    Boolean mInterstitialAdIsLoadSuccess;

    int mInterstitialAdDelay = 3000;
    long mInterstitialAdShowTime = 0;
    long bannerTimer = 0;
    /**
     * Starts false and becomes true at the first reward onVideoComplete; onAdClose tests it.
     */
    boolean isRewardVideoComplete = false;
    /**
     * Holds the pending native reload. A cancelled Timer cannot schedule again, so every
     * reschedule assigns a new Timer here first.
     */
    Timer nativeTimer = new Timer();

    // Timer
    Timer timer = new Timer();

    /**
     * The bottom native area is inserted before the SDK starts. Ad loading begins only in the
     * start-success callback.
     */
    @Override
    public void init() {
        //初始化原生广告区域
        insertNativeLayout();
        // The app id comes from the application metadata key "_appid". Mediation is switched on so
        // the slots below can carry MediationAdSlot options.
        TTAdSdk.init(xfxsdk.getContext(), new TTAdConfig.Builder()
                .appId(SdkHelper.getMetaDataWithApplication(xfxsdk.getContext(), "_appid"))
                .useMediation(true)
                .build());
        // The failure callback is empty, so if the start fails no reward or banner load is ever
        // started.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                //调用加载广告的方法
                Plugin.this.createRewardAd();
                // The banner is hidden before its first load, so the view appears only once
                // showBanner calls showBannerLayout.
                Plugin.this.createInterstitialAd();
                Plugin.this.closeBanner();
                Plugin.this.createBanner();
            }

            @Override
            public void fail(int i, String s) {
            }
        });
    }

    //创建含广告位的广告加载器对象
    public void createRewardAd() {
        //创建广告素材的加载器对象
        adRewardNativeLoader = TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext());
        //创建含有广告位的参数对象
        rewardAdSlot = new AdSlot.Builder()
                //设置广告位id
                .setCodeId(SdkHelper.getMetaData("_rewardPosId"))
                //设置横屏或纵屏
                .setOrientation(1)
                .build();

        //调用素材的加载器对象的加载方法
        loadRewardAd();
    }

    /**
     * Set by both the load and the cached callbacks, so a show can start before the video is
     * cached.
     */
    private TTRewardVideoAd mRewardAd;

    //激励视频广告
    public void loadRewardAd() {

        //调用广告素材加载器对象的方法进行广告加载
        adRewardNativeLoader.loadRewardVideoAd(rewardAdSlot, new TTAdNative.RewardVideoAdListener() {
            // On failure the reward ad is retried after 3000 ms through createRewardAd, which also
            // rebuilds the loader and the slot.
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, message);
                Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling its own Timer after the one run lets the Timer's background
                        // thread end.
                        timer1.cancel();
                        System.out.println("-------设定要指定任务 banner--------");
                        createRewardAd();
                    }
                }, 3000);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                mRewardAd = ttRewardVideoAd;

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                mRewardAd = ttRewardVideoAd;

            }
        });

    }

    /**
     * Full-screen video requests are ignored.
     */
    @Override
    public void showAllScreenVideo(String posId) {

    }

    /**
     * Uses whatever ad is in mRewardAd; the listener is attached right before showing, so each
     * show gets a fresh set of callbacks.
     */
    @Override
    public void showReward(String posId) {
        if (mRewardAd != null) {
            mRewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    // Starts loading the next reward ad as soon as this one closes, whether or not
                    // it was watched to the end.
                    createRewardAd();
                    if (isRewardVideoComplete) {

                    }
                }

                @Override
                public void onVideoComplete() {
                    // Only records completion; the reward itself is handled in onRewardArrived.
                    isRewardVideoComplete = true;
                }

                @Override
                public void onVideoError() {
                    // A playback error also triggers a fresh load, replacing mRewardAd when it
                    // arrives.
                    createRewardAd();
                }

                @Override
                public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int i, Bundle bundle) {
                    // The native reward hook is called only when the SDK reports the reward as
                    // valid; invalid rewards are silently dropped.
                    if (isRewardValid) {
                        SdkHelper.nativeVerifyRewardAd();
                    }
                }

                @Override
                public void onSkippedVideo() {

                }
            });
            // Shows on the context from xfxsdk.getContext(), which also provides runOnUiThread
            // below.
            mRewardAd.showRewardVideoAd(xfxsdk.getContext());
        } else {
            // Toasts must be created on the UI thread, so the message is posted there; the
            // caller's thread may differ.
            xfxsdk.getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows a short failure toast asking the user to try again.
                    Toast.makeText(xfxsdk.getContext(),"广告展示失败，请重试",Toast.LENGTH_SHORT).show();
                }
            });
            // Starts a new load so a later showReward can succeed.
            createRewardAd();
        }
    }

    @Override
    public void showNativeImageText(String posId, Boolean aBoolean) {

    }

    /**
     * Each call requests one feed ad for posId and shows it in the bottom layout. It reschedules
     * itself after 5 s on failure or an empty result, and after 30 s once an ad has rendered.
     */
    @Override
    public void showNative(String posId, Boolean aBoolean) {
        // Drops any pending reload first, so a manual call does not add a second reload chain.
        nativeTimer.cancel();

        showBottomLayout();

        //1、在需要加载广告的地方，初始化AdSlot对象：
        TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext()).loadFeedAd(new AdSlot.Builder()
                        .setCodeId(posId)
                        .setExpressViewAcceptedSize(600, 0)
                        .setAdCount(1)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setExtraObject("key_gdt_video_option", new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                                .setExtraObject("key_baidu_cache_video_only_wifi", true)
                                .setExtraObject("key_gdt_min_video_duration", 1000) // 最小视频广告的时长
                                .setExtraObject("key_gdt_max_video_duration", 2000) // 最大视频广告的时长
                                .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                                .build())
                        .build(),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // The retry calls showNative again with false, which is accepted but not
                        // read by this method.
                        Log.d(TAG, "feed load fail, errCode: " + code + ", errMsg: " + message);
                        nativeTimer = new Timer();
                        nativeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                System.out.println("-------设定要指定任务 banner--------");
                                // Runs on the Timer's background thread, not the UI thread.
                                showNative(posId, false);
                            }
                        }, 5 * 1000);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        //2、请求成功后，回调中获取广告对象，调用广告对象的render方法
                        if (ads == null || ads.size() <= 0) {
                            Log.d(TAG, "feed load success, but list is null");
                            nativeTimer = new Timer();
                            nativeTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    System.out.println("-------设定要指定任务 banner--------");
                                    showNative(posId, false);
                                }
                            }, 5 * 1000);
                            return;
                        }

                        Log.d(TAG, "feed load success");
                        // Only the first ad is used, matching setAdCount(1).
                        final MediationNativeManager mediationManager = ads.get(0).getMediationManager();
                        // Only express (SDK-rendered) ads are displayed. If the manager is null or
                        // not express, nothing is shown and no reload is scheduled, which ends the
                        // cycle.
                        if (mediationManager != null && mediationManager.isExpress()) {
                            ads.get(0).setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
                                @Override
                                public void onRenderSuccess(View view, float width, float height, boolean b) {
                                    // Clears the previous ad so the bottom layout holds exactly
                                    // one ad view.
                                    bottomLayout.removeAllViews();
                                    bottomLayout.addView(ads.get(0).getAdView());
                                    // Refresh chain: a rendered ad triggers the next load after 30
                                    // s. For example, a render at t = 0 reloads at 30 s, and a
                                    // load failure then retries at 35 s.
                                    nativeTimer = new Timer();
                                    nativeTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            System.out.println("-------设定要指定任务 banner--------");
                                            showNative(posId, false);
                                        }
                                    }, 30 * 1000);
                                }
                            });
                            // The video callbacks are empty; the listener is set with no actions
                            // attached.
                            ads.get(0).setVideoAdListener(new TTFeedAd.VideoAdListener() {
                                @Override
                                public void onVideoLoad(TTFeedAd ttFeedAd) {

                                }

                                @Override
                                public void onVideoError(int i, int i1) {

                                }

                                @Override
                                public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {

                                }

                                @Override
                                public void onVideoAdPaused(TTFeedAd ttFeedAd) {

                                }

                                @Override
                                public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {

                                }

                                @Override
                                public void onProgressUpdate(long l, long l1) {

                                }

                                @Override
                                public void onVideoAdComplete(TTFeedAd ttFeedAd) {

                                }
                            });
                            if (ads.get(0) != null) {
                                // Rendering is asynchronous; the view is added only in
                                // onRenderSuccess above.
                                ads.get(0).render();
                            }
                        }
                    }
                });
    }

    @Override
    public void showNativeVideo(String posId, Boolean aBoolean) {

    }

    @Override
    public void closeNative() {
        // Only hides the area. nativeTimer keeps running, so reloads keep filling the hidden
        // layout.
        hideBottomLayout();
    }

    //创建Banner广告
    public void createBanner() {
        //创建Banner广告
        if (SdkHelper.getMetaData("_bannerPosId").equals("")) {
            // When no banner position id is configured, nothing loads and no refresh is scheduled.
            return;
        }
        // Stops the previous retry or refresh so only this load's callbacks can start the next
        // one.
        timer.cancel();
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext());

        //创建广告的配置参数
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(SdkHelper.getMetaData("_bannerPosId"))
                //设置广告图片期望值
                .setImageAcceptedSize(600, 257)
                //是否支持自渲染，还是聚合渲染
                .supportRenderControl()
                //设置广告的宽和高
                .setExpressViewAcceptedSize(350, 120)
                //要设置展示的总条数
                .setAdCount(1)
                .build();

        //加载广告
        adNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A load failure retries the whole createBanner after 5 s.
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "banner load fail: errCode: " + code + ", errMsg: " + message);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        System.out.println("-------设定要指定任务 banner--------");
                        // Runs on the Timer thread; createBanner cancels the Timer that invoked
                        // it, which is allowed from within its own task.
                        createBanner();
                    }
                }, 5 * 1000);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns without scheduling anything, so the banner refresh stops
                // until createBanner is called again.
                if (ads == null || ads.size() <= 0) {
                    return;
                }
                // Each successful load schedules the next one after 15 s, which keeps the banner
                // rotating for as long as loads succeed.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        System.out.println("-------设定要指定任务 banner--------");
                        createBanner();
                    }
                }, 15 * 1000);
                // Destroys the previous ad before the field is overwritten; otherwise that object
                // would no longer be reachable to destroy.
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                // Only the first ad is used, matching setAdCount(1).
                mBannerAd = ads.get(0);
                mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is only logged. The old view has not yet been removed
                        // and is replaced only if getExpressAdView below returns a view.
                        Log.e(TAG, "banner renderFail, errCode" + code + ", errMsg: " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                    }
                });
                // The dislike callbacks are empty, so dismissing the banner through its dislike
                // menu has no effect here.
                mBannerAd.setDislikeCallback(xfxsdk.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s, boolean b) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });

                // A null view leaves the previous banner view in bannerLayout.
                View bannerView = mBannerAd.getExpressAdView();
                if (bannerView != null) {
                    //展示广告：将view对象添加到布局中
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(bannerView);
                }
            }
        });
    }

    /**
     * Reloads first, which also restarts the 15 s refresh chain, then makes the banner area
     * visible; posId and the flag are not used.
     */
    @Override
    public void showBanner(String posId, Boolean aBoolean) {
        createBanner();
        showBannerLayout();
    }

    @Override
    public void closeBanner() {
        // Only hides the layout; the refresh timer keeps loading banners into it.
        hideBannerLayout();
    }


    /**
     * mTTFullScreenVideoAd must already be set; this is called only from the cache callback below.
     */
    public void _showInterstitial() {

        // The listener only logs; closing an interstitial does not trigger another load.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }
        });
        mTTFullScreenVideoAd.showFullScreenVideoAd(xfxsdk.getContext());

    }


    /**
     * Orientation 1 matches the reward slot. The mediation options mute playback, set volume 0.7
     * and enable bid notification.
     */
    @Override
    public void showInterstitial(String posId) {
        // Nothing is preloaded. Each call loads a full-screen ad and shows it once, when its video
        // is cached.
        TTAdSdk.getAdManager().createAdNative(xfxsdk.getContext())
                .loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(posId)
                                .setOrientation(1)
                                .setMediationAdSlot(new MediationAdSlot.Builder()
                                        .setMuted(true)
                                        .setVolume(0.7f)
                                        .setBidNotify(true)
                                        .build())
                                .build(),
                        new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                // Errors are only logged; no retry is scheduled and nothing is
                                // shown for this call.
                                Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");
                                // Stored on load, but showing waits for the cached callback.
                                mTTFullScreenVideoAd = ad;
                            }

                            // This no-argument cached variant only logs; showing depends on the
                            // variant that passes the ad.
                            @Override
                            public void onFullScreenVideoCached() {
                                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                            }

                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                                // Re-stores the ad right before the show, so _showInterstitial
                                // finds its required field set.
                                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                                _showInterstitial();
                            }
                        });
    }


    /**
     * Called once from the SDK start-success callback; its body is empty, so interstitials load
     * only inside showInterstitial.
     */
    public void createInterstitialAd() {

    }


}
