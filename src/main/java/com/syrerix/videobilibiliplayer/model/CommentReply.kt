/*
 * Text and userinfo of the comment being replied to.
 */
package com.syrerix.videobilibiliplayer.model

data class CommentReply(
    var content: String,
    var userinfo: CommentUserInfo
)
