/*
 * Wraps a read-only list of FollowDataBean entries.
 */
package com.syrerix.videobilibiliplayer.model

data class FollowModel(
        var data: List<FollowDataBean>
)
