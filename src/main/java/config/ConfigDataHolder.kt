package config

import org.landato.sword.pzuotxmodel.ConfigData

/** The config loaded from the stored "pzuotx_DATA" JSON, once loaded. */
object ConfigDataHolder {
    @JvmStatic
    var data: ConfigData? = null
}
