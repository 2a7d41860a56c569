/*
 * Poster's nickname, headpic, sex (default zero) and ids; only the ids are read-only.
 */
package com.syrerix.videobilibiliplayer.model

data class CommentUserInfo(
    var nickname: String,
    var headpic: String,
    var sex: Int = 0,
    val author_id: String,
    val master_id: String
)
