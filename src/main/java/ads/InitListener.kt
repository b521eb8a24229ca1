package ads

/** Told once when an ad manager's initialization ends, successfully or not. */
fun interface InitListener {
    fun onInitialized(result: InitResult)
}

/** The end of an initialization: error is null on success. */
class InitResult(@JvmField val error: Any?, @JvmField val manager: AdManager)
