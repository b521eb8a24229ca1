package settings

/**
 * How the consent dialog is presented: shown on its own at start (autoPresent), and the two
 * options it offers. The SDK also names it sdksettings.AdSettings and ma.AdSettings.
 */
class PresentSettings {
    @JvmField
    var autoPresent = true

    @JvmField
    var primaryOption: String? = null

    @JvmField
    var secondaryOption: String? = null
}
