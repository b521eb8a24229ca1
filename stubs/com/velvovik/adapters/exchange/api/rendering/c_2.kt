// Stand-in for a string helper the shrinker outlined into this class (no first-commit file holds
// it): the prefix followed by the number.
package com.velvovik.adapters.exchange.api.rendering

object c_2 {
    @JvmStatic
    fun a(value: Int, prefix: String): String = prefix + value
}
