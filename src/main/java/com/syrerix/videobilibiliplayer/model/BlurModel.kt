/*
 * Keeps a list of observers and hands each notified message to every one of them, in the order
 * they were added; callers share one instance through getInstance.
 */
package com.syrerix.videobilibiliplayer.model

import com.syrerix.videobilibiliplayer.callback.Observable
import com.syrerix.videobilibiliplayer.callback.Observer

class BlurModel :Observable{

    private val observers: ArrayList<Observer> = ArrayList()

    override fun add(observer: Observer) {
        // Duplicates are kept, so an observer added twice is updated twice.
        observers.add(observer)
    }

    fun remove(observer: Observer) {
        observers.remove(observer)
    }

    override fun notify(message: Any) {
        for (observer in observers) {
            observer.update(message)
        }
    }

    companion object {
        private var instance: BlurModel? = null

        /**
         * Builds the instance on the first call, then returns that same object.
         */
        fun getInstance(): BlurModel {
            if (instance == null) {
                instance = BlurModel()
            }
            return instance!!
        }
    }

}
