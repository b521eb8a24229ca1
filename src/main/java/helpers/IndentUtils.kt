package helpers

/** util.IndentUtils.logError under this package's name. */
object IndentUtils {
    @JvmStatic
    fun logFailure(message: String, error: Throwable, source: Any?, level: Int) =
        util.IndentUtils.logError(message, error, source, level)
}
