/*
 * Pins EventStoreConfig.DEFAULT: 200 events per load, a 10 s critical-section timeout, 80 KiB per
 * row, 10 MiB in all and a seven-day cleanup age, with times in milliseconds.
 */
package app.eventstore

import org.junit.Assert.assertEquals
import org.junit.Test

class EventStoreConfigTest {
    @Test
    fun defaultsAre200EventsTenSeconds80KibPerRow10MibAndSevenDays() {
        val config = EventStoreConfig.DEFAULT
        assertEquals(200, config.getLoadBatchSize())
        assertEquals(10_000, config.getCriticalSectionEnterTimeoutMs())
        assertEquals(80 * 1024, config.getMaxBlobByteSizePerRow())
        assertEquals(10L * 1024 * 1024, config.getMaxStorageSizeInBytes())
        assertEquals(7L * 24 * 60 * 60 * 1000, config.getEventCleanUpAge())
    }
}
