/*
 * Gson-mapped ads config, whose enable flag defaults to false and gates ads in MainActivity.
 */
package org.landato.sword.pzuotxmodel

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class Ads(
    @b_2("enable")
    var enable: Boolean = false
) : Serializable
