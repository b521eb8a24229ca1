// Stand-in for an event-context type of a merged library (readable name).
package events

class EventContext
