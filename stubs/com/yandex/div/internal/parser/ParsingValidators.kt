// Stand-in for DivKit parsing validators (Yandex, served only as AAR): the regex check merged lambdas call.
package com.yandex.div.internal.parser

fun doesMatch(value: String, regex: String): Boolean = Regex(regex).matches(value)
