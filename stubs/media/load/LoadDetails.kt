// Stand-in for a media load-event type of a merged library (readable name).
package media.load

class LoadDetails
