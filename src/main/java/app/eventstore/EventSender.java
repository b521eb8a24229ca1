/*
 * Contract for sending a metrics entry by id, name and kind, reading the report and flushing.
 */
package app.eventstore;

import metrics.MetricsEntry;
import metrics.MetricsReport;

public interface EventSender {
    void send(long id, String name, MetricsEntry.Kind kind);

    MetricsReport getEventStore();

    void flush();
}
