// Stand-in for a decoder counters type of a merged media library (readable name).
package decoder

class AdCallback
