package com.velvovik.adapters.ironsource.core

/**
 * The SDK's custom-network adapter inside LevelPlay mediation: LevelPlay creates it for the "Core"
 * network and IronSourceAdapters.postAdLoaded answers its loads. (LevelPlay's custom-adapter
 * entry points are not in the tree; only the type is.)
 */
open class CoreAdAdapter
