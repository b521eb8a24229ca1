// Stand-in for the Maticoo SDK's init error (com.maticoo.sdk.utils.error.InternalError).
package com.maticoo.sdk.utils.error

class InternalError(val errorCode: Int, val errorMessage: String)
