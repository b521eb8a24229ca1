// Stand-in for the holder of an AdEvent that a merged lambda reads (readable name).
package app.tasks

class AdEventHolder(@JvmField val adEvent: app.dispatch.AdEvent?)
