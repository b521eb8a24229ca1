package com.velvovik.mediation

/** An ad that completes its impression on its own before the banner loads the next one. */
interface ImpressionAwareAd
