/*
 * Broadcasts messages to a shared list of observers through a single VipModel that getInstance
 * creates on its first call. add appends without checking for duplicates, and notify passes the
 * same message to each entry in the list.
 */
package com.syrerix.videobilibiliplayer.model

import com.syrerix.videobilibiliplayer.callback.Observable
import com.syrerix.videobilibiliplayer.callback.Observer

/**
 * 会员状态通知对象（单例）
 */
class VipModel : Observable {

    companion object {
        private var instance: VipModel? = null

        fun getInstance(): VipModel {
            if (instance == null) {
                 instance = VipModel()
            }
            return instance!!
        }

    }

    private val observers = ArrayList<Observer>()

    override fun add(observer: Observer) {
        observers.add(observer)
    }

    /**
     * Removes every copy, since a row is added again each time it is bound.
     */
    fun remove(observer: Observer) {
        observers.removeAll { it == observer }
    }

    override fun notify(message: Any) {
        // An observer added twice is called twice, and calls follow the order in which observers
        // were added.
        for (observer in observers) {
            observer.update(message)
        }
    }

}
