// Stand-in for an event-transport event type of a merged library (readable name).
package transport

class TransportEvent
