package com.velvovik.internal.content.screen

// Names other files of the SDK give the classes of this package.

typealias CacheLookupTask = CachedAdLookupTask
typealias ScreenAdAction = ScreenAdCallbackTask
