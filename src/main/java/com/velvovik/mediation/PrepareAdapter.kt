package com.velvovik.mediation

/** An adapter that reads its mediation unit's settings before initialization. */
interface PrepareAdapter
