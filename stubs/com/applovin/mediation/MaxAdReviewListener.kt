// Stand-in for AppLovin MaxAdReviewListener (public API name; ad network).
package com.applovin.mediation

interface MaxAdReviewListener
