// Stand-in for AppLovin MaxAd (public API name; ad network).
package com.applovin.mediation

interface MaxAd
