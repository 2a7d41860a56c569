/*
 * Wraps a RegisterDataBean in one mutable data property.
 */
package com.syrerix.videobilibiliplayer.model

data class RegisterModel(
    var data: RegisterDataBean
)
