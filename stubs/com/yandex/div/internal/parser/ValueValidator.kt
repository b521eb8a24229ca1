// Stand-in for DivKit ValueValidator (Yandex, served only as AAR).
package com.yandex.div.internal.parser

fun interface ValueValidator<T> {
    fun isValid(value: T): Boolean
}
