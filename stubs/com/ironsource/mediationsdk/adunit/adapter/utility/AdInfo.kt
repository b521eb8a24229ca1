// Stand-in for ironSource AdInfo (public API name; ad network).
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
