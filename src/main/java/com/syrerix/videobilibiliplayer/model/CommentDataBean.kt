/*
 * One comment with its text, author, media, parent comment and counts; likes, reply_num and
 * is_like default to zero.
 */
package com.syrerix.videobilibiliplayer.model

data class CommentDataBean(
    var master_id: String,
    var content: String,
    var likes: Int = 0,
    var create_time: String,
    //上传时间
    var comment_id: String,
    var reply_num: Int = 0,
    var media: List<CommentMedia>,
    var userinfo: CommentUserInfo,
    var parent_comment: CommentReply,
    var is_like: Int = 0
)
