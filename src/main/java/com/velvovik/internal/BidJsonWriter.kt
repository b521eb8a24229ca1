package com.velvovik.internal

/**
 * A streaming JSON writer for bid requests and events. Scopes follow the callers' numbering:
 * 1 empty array, 2 non-empty array, 3 empty object, 4 a name waiting for its value, 5 non-empty
 * object; open(empty, "[") / close(empty, nonEmpty, "]") for arrays, open(3, "{") /
 * close(3, 5, "}") for objects. A null value after a name drops the name, so optional fields are
 * left out. toString() gives the text written so far.
 */
class BidJsonWriter {

    private val out = StringBuilder()
    private var stack = IntArray(32)
    private var depth = 0
    private var pendingName: String? = null

    private fun peek(): Int = if (depth == 0) 0 else stack[depth - 1]

    private fun replaceTop(scope: Int) {
        stack[depth - 1] = scope
    }

    private fun push(scope: Int) {
        if (depth == stack.size) stack = stack.copyOf(depth * 2)
        stack[depth++] = scope
    }

    /** Writes the pending name, or the separator before an array element. */
    private fun beforeValue() {
        val name = pendingName
        if (name != null) {
            pendingName = null
            if (peek() == 5) out.append(',') else if (peek() == 3) replaceTop(5)
            else throw IllegalStateException("Name outside of an object")
            string(name)
            out.append(':')
            return
        }
        when (peek()) {
            0 -> if (out.isNotEmpty()) throw IllegalStateException("JSON must have only one top-level value")
            1 -> replaceTop(2)
            2 -> out.append(',')
            else -> throw IllegalStateException("Value without a name in an object")
        }
    }

    fun open(empty: Int, bracket: String): BidJsonWriter {
        beforeValue()
        push(empty)
        out.append(bracket)
        return this
    }

    fun close(empty: Int, nonEmpty: Int, bracket: String): BidJsonWriter {
        val scope = peek()
        if (scope != empty && scope != nonEmpty) throw IllegalStateException("Nesting problem")
        if (pendingName != null) pendingName = null
        depth--
        out.append(bracket)
        return this
    }

    fun name(name: String): BidJsonWriter {
        val scope = peek()
        if (scope != 3 && scope != 5) throw IllegalStateException("Name outside of an object")
        pendingName = name
        return this
    }

    fun value(value: String?): BidJsonWriter {
        if (value == null) return nullValue()
        beforeValue()
        string(value)
        return this
    }

    fun value(value: Boolean): BidJsonWriter {
        beforeValue()
        out.append(value)
        return this
    }

    fun value(value: Long): BidJsonWriter {
        beforeValue()
        out.append(value)
        return this
    }

    fun value(value: Int): BidJsonWriter = value(value.toLong())

    fun value(value: Double): BidJsonWriter {
        if (value.isNaN() || value.isInfinite()) throw IllegalArgumentException("Numeric values must be finite, but was $value")
        beforeValue()
        out.append(value)
        return this
    }

    fun value(value: Float): BidJsonWriter = value(value.toString().toDouble())

    fun value(value: Number?): BidJsonWriter = when (value) {
        null -> nullValue()
        is Double -> value(value)
        is Float -> value(value)
        else -> value(value.toLong())
    }

    /** Drops a pending name: absent fields are not written. */
    fun nullValue(): BidJsonWriter {
        if (pendingName != null) {
            pendingName = null
            return this
        }
        beforeValue()
        out.append("null")
        return this
    }

    private fun string(value: String) {
        out.append('"')
        for (c in value) {
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c < ' ' || c == '\u2028' || c == '\u2029' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }

    override fun toString(): String = out.toString()
}
