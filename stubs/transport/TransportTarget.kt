// Stand-in for an event-transport target type of a merged library (readable name).
package transport

class TransportTarget
