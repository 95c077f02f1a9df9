/*
 * Base bridge for rewarded video ads. Subclasses implement createRewardAd and showRewardAd, which
 * are empty here, and the InGLThread variants post them onto the UI thread. Subclasses report each
 * ad lifecycle event (loaded, failed to load, opened, closed, reward earned, failed to show)
 * through a notify method that forwards to the matching static native callback.
 */
package com.pelvotia.lib;

public class AdmobSDK extends ISDK {
    public String mAppKey;
    public String mAppId;

    public void setAppKey(String appKey) {
        this.mAppKey = appKey;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    /**
     * True only when the runtime class is exactly AdmobSDK, so any subclass reports false.
     */
    public boolean isDefault() {
        if (this.getClass().getName().equals("com.pelvotia.lib.AdmobSDK")) {
            return true;
        } else {
            return false;
        }
    }

    public void prepare() {

    }
    private native static void didRewardedAdOpened();
    private native static void didRewardedAdClosed();
    private native static void didUserEarnedReward(String rewardType, int rewardAmount);
    private native static void didRewardedAdFailedToShow(int code, String msg);

    private native static void didRewardedAdFailedToLoad(int error, String msg);

    private native static void didRewardedAdLoaded();
    public void showRewardAd() {

    }

    public void showRewardAdInGLThread() {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardAd();
            }
        });
    }

    public void createRewardAd(String strAdId, String userId, String customData) {
    }

    /**
     * The three arguments are final so that the posted Runnable can capture them; createRewardAd
     * runs later on the UI thread.
     */
    public void createRewardAdInGLThread(final String strAdId, final String userId, final String customData) {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createRewardAd(strAdId, userId, customData);
            }
        });
    }

    //广告加载成功回调
    public void notifyRewardedAdLoaded() {
        didRewardedAdLoaded();
    }
    //广告加载失败回调
    public void notifyRewardedAdFailedToLoad(int error, String extra) {
        didRewardedAdFailedToLoad(error, extra);
    }

    //广告打开发送播放，展示给用户
    public void notifyRewardedAdOpened() {
        didRewardedAdOpened();
    }

    //广告关闭回调
    public void notifyRewardedAdClosed() {
        didRewardedAdClosed();
    }

//    广告获取奖励回调
//    type 奖励类型
//    count 获取奖励数量
    public void notifyUserEarnedReward(String type, int count) {
        didUserEarnedReward(type, count);
    }
    //广告展示失败回调
//    error 失败error
    //    extra 错误扩展信息
    public void notifyRewardedAdFailedToShow(int error, String extra) {
        didRewardedAdFailedToShow(error, extra);
    }

}
