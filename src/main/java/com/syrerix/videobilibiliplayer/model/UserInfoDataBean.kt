/*
 * The ids, nickname, headpic, sex and timestamp are read-only, while follow, fan, is_follow and
 * like stay mutable.
 */
package com.syrerix.videobilibiliplayer.model

data class UserInfoDataBean(
    val author_id: String,
    val master_id: String,
    val nickname: String,
    val headpic: String,
    val sex: String,
    val timestamp: Long,
    var follow: Int,
    var fan: Int,
    var is_follow: Int,
    var like: Int,
)
