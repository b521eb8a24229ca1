package com.velvovik.sdk.nativead

// Names the network adapters give the asset views of a native ad layout.

typealias NativeClickAssets = NativeAssets
typealias NativeAdAssets = NativeAssets
typealias NativeAdContentView = NativeAssets
