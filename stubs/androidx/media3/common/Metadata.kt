// Stand-in for media3 Metadata (served only as AAR).
package androidx.media3.common

class Metadata
