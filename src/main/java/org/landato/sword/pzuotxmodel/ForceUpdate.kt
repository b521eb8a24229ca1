/*
 * Gson-mapped force-update settings, where omitted fields leave enable false and versionCode -1.
 */
package org.landato.sword.pzuotxmodel

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class ForceUpdate(
    @b_2("enable")
    var enable: Boolean = false,
    @b_2("version_code")
    var versionCode: Int = -1
) : Serializable
