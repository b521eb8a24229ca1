package com.velvovik.internal.content.nativead

// Names other files of the SDK give the classes of this package.

typealias NativeAdContentRequest = NativeAdRequest
typealias ContentBase = NativeAdHolder
typealias AutoCloseTask = NativeAdDelayedTask
