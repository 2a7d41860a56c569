/*
 * Reports the outcome of an ad request as success or error, with no payload.
 */
package com.syrerix.videobilibiliplayer.callback

interface OnAdCallback {

    fun success()

    fun error()
}
