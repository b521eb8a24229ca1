package com.velvovik.internal.content

// Names other files of the SDK give the classes of this package.

typealias BaseMediationTask = AdContentBase
typealias AdRequest = AdContentRequest
typealias InternalAdRequest = AdContentRequest
typealias AdapterLoadRequest = AdContentRequest
typealias LoadQueue = ContentLoadQueue
typealias AdContentExtras = LabeledAdData
typealias MediationUnitIterator = FormatAdapterIterator
typealias ReloadTask = RetryLoadTask
