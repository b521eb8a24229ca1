// Stand-in for a click target of an ad SDK's views (readable name; declaration).
package app.ads

open class AdClickTarget
