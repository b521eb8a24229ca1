/*
 * Immutable holder of five event store limits, with equals, hashCode and toString built over all
 * five fields and a shared DEFAULT instance.
 */
package app.eventstore;

public final class EventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * Parameter order differs from field order: the three ints come first, then the two longs, so
     * positional calls must follow this list, not the field declarations.
     */
    public EventStoreConfig(
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            int maxBlobByteSizePerRow,
            long maxStorageSizeInBytes,
            long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public final int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    public final long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    public final int getLoadBatchSize() {
        return loadBatchSize;
    }

    public final int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    public final long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            if (this.maxStorageSizeInBytes == eventStoreConfig.getMaxStorageSizeInBytes()) {
                if (this.loadBatchSize == eventStoreConfig.getLoadBatchSize()) {
                    if (this.criticalSectionEnterTimeoutMs == eventStoreConfig.getCriticalSectionEnterTimeoutMs()) {
                        if (this.eventCleanUpAge == eventStoreConfig.getEventCleanUpAge()) {
                            if (this.maxBlobByteSizePerRow == eventStoreConfig.getMaxBlobByteSizePerRow()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits, then the fields are
        // mixed in declaration order by XOR and multiplication by 1000003, so equal configs always
        // hash equally.
        return ((((((((((int) ((this.maxStorageSizeInBytes >>> 32) ^ this.maxStorageSizeInBytes)) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) (this.eventCleanUpAge >>> 32 ^ this.eventCleanUpAge))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    /**
     * By the constructor order this sets loadBatchSize 200, criticalSectionEnterTimeoutMs 10000,
     * maxBlobByteSizePerRow 81920, maxStorageSizeInBytes 10485760 and eventCleanUpAge 604800000.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(200, 10000, 81920, 10485760L, 604800000L);

    @Override
    public final String toString() {
        // Fields are printed in declaration order, not constructor order; the last value and the
        // closing brace are passed with the builder to StringBuilders.appendAndBuild.
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return pointer.StringBuilders.appendAndBuild(this.maxBlobByteSizePerRow, "}", sb);
    }

}
