package com.fh.wifisecretary.money.state;

/**
 * 金币的状态枚举
 */
public enum CoinState {
    /**
     * 失败
     */
    failed,
    /**
     * 加载中
     */
    loading,
    /**
     * 成功
     */
    success,
    /**
     * 默认状态
     */
    normal
}
