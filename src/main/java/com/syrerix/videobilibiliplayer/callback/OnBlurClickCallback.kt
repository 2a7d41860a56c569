/*
 * A single no-argument callback, dismiss, with no return value.
 */
package com.syrerix.videobilibiliplayer.callback

interface OnBlurClickCallback {
    fun dismiss()
}
