// Stand-in for a font-applying holder of the text appearance library (readable name; Material
// Components is served only as AAR): the target the loaded typeface goes to.
package fontapply

open class FontApplier(@JvmField val target: Any?)
