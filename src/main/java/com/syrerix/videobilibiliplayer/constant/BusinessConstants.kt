/*
 * Holds string key constants plus TYPE, a one-element array. TYPE is a plain val, so its element
 * can still be changed at runtime.
 */
package com.syrerix.videobilibiliplayer.constant

/**
 * 业务常量
 **/
object BusinessConstants {

    const val KEY_VIDEO_CURRENT_POSITION="video_current_position"

    const val KEY_NO_VIDEO_CURRENT_POSITION="no_current_position"

    const val KEY_PERSON_INFO="person_info"

    const val KEY_VIDEO_TYPE="video_type"

    val TYPE= arrayOf("new")

    const val KEY_IMAGE_POSITION="image_position"

    const val KEY_IMAGE_LIST="image_list"
}
