package com.velvovik.sdk

/** What the app may learn of a shown ad: its format, network, unit and price. */
interface AdInfo
