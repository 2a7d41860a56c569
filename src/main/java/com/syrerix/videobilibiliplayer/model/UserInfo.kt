/*
 * Wraps one UserInfoDataBean in a mutable data property that can be replaced after construction.
 */
package com.syrerix.videobilibiliplayer.model

data class UserInfo(
    var data: UserInfoDataBean
)
