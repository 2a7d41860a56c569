/*
 * Reports whether a rewarded ad granted its reward, with no further details.
 */
package com.syrerix.videobilibiliplayer.callback

interface OnPangolinRewardCallback {
    fun rewardSuccess()

    fun rewardFailed()
}
