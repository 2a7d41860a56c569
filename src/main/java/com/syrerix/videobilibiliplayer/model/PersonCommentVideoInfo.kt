/*
 * Identifies a video by id, image, url and title, all non-null strings.
 */
package com.syrerix.videobilibiliplayer.model

data class PersonCommentVideoInfo(
        var video_id : String,
        var video_img : String,
        var video_url : String,
        var title : String
)
