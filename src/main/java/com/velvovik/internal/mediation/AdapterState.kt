package com.velvovik.internal.mediation

/** States of a network adapter, as MediationConstants.getState gives them. */
object AdapterState {
    const val NOT_INTEGRATED = MediationConstants.STATE_NOT_INTEGRATED
    const val INTEGRATED = MediationConstants.STATE_INTEGRATED
}
