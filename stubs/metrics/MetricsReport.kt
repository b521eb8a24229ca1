// Stand-in for an event-transport metrics report of a merged library (readable name).
package metrics

class MetricsReport
