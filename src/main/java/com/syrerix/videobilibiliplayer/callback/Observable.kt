/*
 * Subject side of an observer pair: add registers an Observer, notify sends a message.
 */
package com.syrerix.videobilibiliplayer.callback

interface Observable {
    fun add(observer: Observer)
    fun notify(message:Any)
}
