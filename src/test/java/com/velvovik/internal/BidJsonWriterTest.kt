/*
 * Checks the bid JSON writer against one exact string. Nested objects and arrays get commas
 * between their members, and strings are escaped. A null string value drops its name as well, and
 * a value inside an object without a name throws IllegalStateException.
 */
package com.velvovik.internal

import org.junit.Assert.assertEquals
import org.junit.Test

class BidJsonWriterTest {

    @Test
    fun writesNestedObjectsAndArraysWithSeparatorsAndEscapes() {
        val writer = BidJsonWriter()
        writer.open(3, "{")
        // The value holds a quote, a backslash and a newline; the expected string shows each one
        // escaped with a backslash.
        writer.name("id").value("a\"b\\c\n")
        writer.name("imp").open(1, "[")
        writer.open(3, "{").name("bidfloor").value(0.01).name("secure").value(1).close(3, 5, "}")
        writer.open(3, "{").close(3, 5, "}")
        writer.close(1, 2, "]")
        writer.name("empty").open(1, "[").close(1, 2, "]")
        writer.name("test").value(true)
        // The expected string has no ifa key, so a null value leaves out its name too.
        writer.name("ifa").value(null as String?)
        writer.name("ts").value(1234567890123L)
        writer.close(3, 5, "}")
        assertEquals(
            "{\"id\":\"a\\\"b\\\\c\\n\",\"imp\":[{\"bidfloor\":0.01,\"secure\":1},{}],\"empty\":[],\"test\":true,\"ts\":1234567890123}",
            writer.toString()
        )
    }

    @Test(expected = IllegalStateException::class)
    fun refusesAValueWithoutANameInAnObject() {
        BidJsonWriter().open(3, "{").value(1)
    }
}
