/*
 * Holds one comment's text, like count and timestamp, plus the PersonCommentVideoInfo of the video
 * it belongs to.
 */
package com.syrerix.videobilibiliplayer.model

data class PersonCommentDataBean(
        var content : String,
        var likes : Int,
        var timestamp : Long,
        var videoinfo : PersonCommentVideoInfo
)
