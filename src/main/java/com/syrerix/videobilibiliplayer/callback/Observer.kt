/*
 * Receives each message an Observable sends, as any nullable value.
 */
package com.syrerix.videobilibiliplayer.callback

interface Observer {
    fun update(hasBlur: Any?)
}
