/*
 * Holds one mutable flag telling whether blur is applied.
 */
package com.syrerix.videobilibiliplayer.model

data class BlurInfo(
    var hasBlur: Boolean
)
