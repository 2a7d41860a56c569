/*
 * Wraps a message, an integer code and the list of comments.
 */
package com.syrerix.videobilibiliplayer.model

data class CommentItem(
    var msg: String,
    var code: Int,
    var data: List<CommentDataBean>
)
