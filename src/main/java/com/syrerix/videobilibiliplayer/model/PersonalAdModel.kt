/*
 * Pairs a msg and code with a single PersonalAdDataBean of images.
 */
package com.syrerix.videobilibiliplayer.model

data class PersonalAdModel(
        var msg : String,
        var code : Int,
        var data : PersonalAdDataBean
)
