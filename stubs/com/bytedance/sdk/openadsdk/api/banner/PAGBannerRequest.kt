// Stand-in for Pangle PAGBannerRequest (public API name; ad network).
package com.bytedance.sdk.openadsdk.api.banner

class PAGBannerRequest
