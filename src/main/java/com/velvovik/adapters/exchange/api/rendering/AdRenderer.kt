package com.velvovik.adapters.exchange.api.rendering

/**
 * The renderer of an exchange ad's video (a native response's VAST tag). Its playback members come
 * with its callers (RenderingListener), which are not in the build.
 */
class AdRenderer
