// Stand-in for media3's Format (shrunk androidx.media3.common.a_2; served only as AAR): its sample
// mime type m. Declaration only.
package androidx.media3.common

open class a_2(@JvmField val m: String?)
