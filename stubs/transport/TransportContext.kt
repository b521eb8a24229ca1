// Stand-in for an event-transport context type of a merged library (readable name).
package transport

class TransportContext
