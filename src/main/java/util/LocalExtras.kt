package util

/** Local extras handed to network SDKs: key and value pairs given in turn. */
object LocalExtras {

    @JvmStatic
    fun create(vararg keysAndValues: String): Map<String, Any?> {
        val extras = HashMap<String, Any?>()
        for (i in 0 until keysAndValues.size - 1 step 2) extras[keysAndValues[i]] = keysAndValues[i + 1]
        return extras
    }
}
