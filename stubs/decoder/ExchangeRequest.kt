// Stand-in for a decoder reuse-evaluation type of a merged media library (readable name).
package decoder

class ExchangeRequest
