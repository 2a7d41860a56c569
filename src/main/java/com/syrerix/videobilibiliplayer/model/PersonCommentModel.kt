/*
 * Pairs a msg and code with a list of PersonCommentDataBean comments.
 */
package com.syrerix.videobilibiliplayer.model

data class PersonCommentModel(
        var msg : String,
        var code : Int,
        var data : List<PersonCommentDataBean>
)
