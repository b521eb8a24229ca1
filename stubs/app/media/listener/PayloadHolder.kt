// Stand-in for a holder of a merged media library's payload (readable name): the payload it wraps.
package app.media.listener

class PayloadHolder(@JvmField val payload: app.media.callbacks.Payload)
