package com.velvovik.internal.mediation

// Names other files of the SDK give the classes of this package.

typealias ResponseHandler = MediationContainer
