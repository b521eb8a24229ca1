// Stand-in for an event-transport metrics entry of a merged library (readable name): its kind.
package metrics

class MetricsEntry {
    enum class Kind
}
