/*
 * One attached media item: its media_url with width and height.
 */
package com.syrerix.videobilibiliplayer.model

data class CommentMedia(
    var media_url: String,
    var media_width: Int,
    var media_height: Int
)
