// Stand-in for DivKit ListValidator (Yandex, served only as AAR).
package com.yandex.div.internal.parser

fun interface ListValidator<T> {
    fun isValid(list: List<T>): Boolean
}
