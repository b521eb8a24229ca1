package com.velvovik.mediation

/** Anything that writes to the SDK log under its own tag. */
interface AdSource {
    val logTag: String
}
