package com.velvovik.mediation.core

import com.velvovik.mediation.AdSource

/** An adapter's settings and the callbacks of its initialization. */
interface MediationParameters : AdExtras, AdSource
