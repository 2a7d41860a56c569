/*
 * Holds image strings in a MutableList, so holders can change it in place.
 */
package com.syrerix.videobilibiliplayer.model

data class PersonalAdDataBean(
        var imgs : MutableList<String>
)
