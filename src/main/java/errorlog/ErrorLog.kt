package errorlog

/** util.IndentUtils.logError under this package's name. */
object ErrorLog {
    @JvmStatic
    fun log(message: String, error: Throwable, source: Any?, level: Int) =
        util.IndentUtils.logError(message, error, source, level)
}
