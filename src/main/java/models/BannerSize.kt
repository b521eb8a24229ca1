package models

/** The banner size type (ads.BannerSize) under this package's name. */
typealias BannerSize = ads.BannerSize
