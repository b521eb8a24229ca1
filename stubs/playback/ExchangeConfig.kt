// Stand-in for a media format type of a merged library (readable name).
package playback

class ExchangeConfig
