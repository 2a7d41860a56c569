/*
 * Carries one mutable isVip flag; as a data class, instances are equal when their flags match.
 */
package com.syrerix.videobilibiliplayer.model

data class VipInfo(
    var isVip: Boolean
)
