/*
 * Tests AppInitializer's discovery from metadata, its dependency order, its cache of results and
 * its cycle detection, using four small Initializer classes. First and Second append their names
 * to the shared created list, and Second depends on First. Loop and Back depend on each other.
 * discoverAndInitialize takes a Bundle of class names mapped to values. The first test shows only
 * entries with the value androidx.startup are run: Loop, under another value, never starts its
 * cycle.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
    class First : Initializer<String> {
        override fun create(context: Context): String = "first".also { created += it }
        override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    }

    class Second : Initializer<String> {
        override fun create(context: Context): String = "second".also { created += it }
        override fun dependencies(): List<Class<out Initializer<*>>> = listOf(First::class.java)
    }

    class Loop : Initializer<Unit> {
        override fun create(context: Context) = Unit
        override fun dependencies(): List<Class<out Initializer<*>>> = listOf(Back::class.java)
    }

    class Back : Initializer<Unit> {
        override fun create(context: Context) = Unit
        override fun dependencies(): List<Class<out Initializer<*>>> = listOf(Loop::class.java)
    }

    companion object {
        /**
         * Shared by all instances so the test can see the order of creation. It is cleared at the
         * start of the test that reads it.
         */
        val created = mutableListOf<String>()
    }

    @Test
    fun metadataInitializersRunDependenciesFirstOnce() {
        created.clear()
        val initializer = AppInitializer(RuntimeEnvironment.getApplication())
        val metadata = Bundle().apply {
            putString(Second::class.java.name, "androidx.startup")
            putString(Loop::class.java.name, "something else")
        }
        initializer.discoverAndInitialize(metadata)
        // "first" before "second" shows the dependency was created before its dependent, even
        // though only Second was listed.
        assertEquals(listOf("first", "second"), created)
        // A second doInitialize of First returns the instance cached in initialized and adds
        // nothing to created, so each initializer runs once.
        assertSame(initializer.initialized[First::class.java], initializer.doInitialize(First::class.java, HashSet<Any>()))
        assertEquals(listOf("first", "second"), created)
    }

    @Test
    fun dependencyCycleIsReported() {
        val initializer = AppInitializer(RuntimeEnvironment.getApplication())
        try {
            initializer.doInitialize(Loop::class.java, HashSet<Any>())
            throw AssertionError("cycle not detected")
        } catch (e: InitializationException) {
            var cause: Throwable? = e
            // The cycle error may sit under several InitializationException layers. The loop
            // unwraps to the first other cause, which must be an IllegalStateException naming the
            // cycle.
            while (cause is InitializationException) cause = cause.cause
            assertTrue(cause is IllegalStateException && cause.message!!.contains("Cycle detected"))
        }
    }
}
