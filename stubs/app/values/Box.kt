// Stand-in for a value holder of a merged Compose library (readable name).
package app.values

class Box(@JvmField val value: Any?)
