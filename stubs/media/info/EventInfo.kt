// Stand-in for a media event-info type of a merged library (readable name).
package media.info

class EventInfo
