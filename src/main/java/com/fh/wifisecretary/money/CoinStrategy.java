/*
 * Process-wide singleton that holds the coin-award state as LiveData, so screens can observe
 * loading, success and failure.
 */
package com.fh.wifisecretary.money;

import androidx.lifecycle.MutableLiveData;

import com.fh.wifisecretary.money.state.CoinState;

public class CoinStrategy
{
    private static CoinStrategy coinStrategy;
    private MutableLiveData<CoinState> coinStateLiveData;

    public static CoinStrategy getInstance()
    {
        if (coinStrategy == null)
        {
            coinStrategy = new CoinStrategy();
        }
        return coinStrategy;
    }

    private CoinStrategy()
    {
    }

    /**
     * Lazily creates the LiveData with normal as its first value; setCoinState creates it without
     * that seed, so a set before the first get skips normal. setValue must run on the main thread.
     */
    public MutableLiveData<CoinState> getCoinState()
    {
        if (coinStateLiveData == null)
        {
            coinStateLiveData = new MutableLiveData<>();
            coinStateLiveData.setValue(CoinState.normal);
        }
        return coinStateLiveData;
    }

    public void setCoinState(CoinState coinState)
    {
        if (coinStateLiveData == null)
        {
            coinStateLiveData = new MutableLiveData<>();
        }
        coinStateLiveData.setValue(coinState);
    }
}
