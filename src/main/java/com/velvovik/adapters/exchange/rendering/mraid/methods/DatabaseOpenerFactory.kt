/*
 * Wraps the helper's writable database on each open call, regardless of fileName.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods

class DatabaseOpenerFactory : b8.b_2 {
    var helper: Any? = null

    override fun open(fileName: String): b8.a_2 {
        return u7.a_2((helper as c8.b_2).getWritableDatabase())
    }
}
