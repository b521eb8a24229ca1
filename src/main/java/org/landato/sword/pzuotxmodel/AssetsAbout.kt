/*
 * Gson-mapped about entry with an asset path, default text and Russian and Portuguese variants,
 * all nullable.
 */
package org.landato.sword.pzuotxmodel

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class AssetsAbout(
    @b_2("path")
    var path: String? = null,
    @b_2("text")
    var text: String? = null,
    @b_2("text_ru")
    var textRu: String? = null,
    @b_2("text_pt")
    var textPt: String? = null
) : Serializable
