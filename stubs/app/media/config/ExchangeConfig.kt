// Stand-in for a media format type of a merged media library (readable name).
package app.media.config

class ExchangeConfig
