package a7

/** Shrunk names of logging.AdLog: a = log, c = isLoggable. */
object AdLog {
    @JvmStatic
    fun a(source: Any?, message: String, level: Int) = logging.AdLog.log(source, message, level)

    @JvmStatic
    fun c(source: Any?, level: Int): Boolean = logging.AdLog.isLoggable(source, level)
}
