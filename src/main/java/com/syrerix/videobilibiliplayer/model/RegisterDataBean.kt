/*
 * Holds read-only registration fields; unlike FollowDataBean, sex is a String and author_id is
 * required.
 */
package com.syrerix.videobilibiliplayer.model

data class RegisterDataBean(
        val author_id: String,
        val master_id: String,
        val nickname: String,
        val headpic: String,
        val sex: String,
        val timestamp: Long
)
