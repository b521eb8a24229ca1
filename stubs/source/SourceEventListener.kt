// Stand-in for a media source listener of a merged library (readable name).
package source

interface SourceEventListener
