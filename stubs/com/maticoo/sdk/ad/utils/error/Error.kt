// Stand-in for the Maticoo SDK's ad error (com.maticoo.sdk.ad.utils.error.Error).
package com.maticoo.sdk.ad.utils.error

class Error(val code: Int, val message: String)
