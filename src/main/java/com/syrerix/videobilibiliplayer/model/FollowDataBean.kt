/*
 * Holds one followed entry; only is_follow and author_id can be reassigned, and author_id defaults
 * to null when omitted.
 */
package com.syrerix.videobilibiliplayer.model

data class FollowDataBean(
        val master_id : String,
        val nickname : String,
        val headpic : String,
        val sex : Int,
        var is_follow: Int,
        val timestamp : Long,
        var author_id : String? = null
)
