package com.fh.wifisecretary.money.state;

/**
 * 广告的状态
 */
public enum AdState {
    /**
     * 广告可以奖励
     */
    rewarded,
    /**
     * 默认状态
     */
    normal,
    /**
     * 正在加载中
     */
    loading,
    /**
     * 展示失败
     */
    failed,
    /**
     * 广告展示了
     */
    shown,
    /**
     * 关闭广告
     */
    close,
    /**
     * 广告没奖励
     */
    noReward;

}
