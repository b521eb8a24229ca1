// Stand-in for the source type whose Listener a merged lambda removes (readable name).
package app.tasks

class AdEventSource {
    interface Listener
}
