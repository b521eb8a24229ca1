// Stand-in for a bandwidth meter of a merged media library (readable name): its sample listener.
package network

interface BandwidthTracker {
    interface SampleListener
}
