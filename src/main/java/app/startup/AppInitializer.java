/*
 * Discovers initializer classes named in a metadata bundle and runs each of them once,
 * dependencies first, caching every created result by class. getInstance lazily builds one shared
 * instance under a lock. discoverAndInitialize collects the matching classes into discovered and
 * hands each one to doInitialize. doInitialize constructs a component, recursively initializes its
 * dependencies, calls create with the application context and stores the result in initialized. A
 * component reached again while it is still in the in-progress set causes a cycle error.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import g8.a_2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed instance.
     */
    public static volatile AppInitializer instance;

    /**
     * Initializer classes found by discoverAndInitialize; entries accumulate across calls.
     */
    @NonNull
    public final HashSet discovered;

    /**
     * Maps each completed initializer class to the object its create returned, so each class is
     * created at most once per instance.
     */
    @NonNull
    public final HashMap initialized;

    @NonNull
    public final Context context;

    public AppInitializer(@NonNull Context context) {
        this.context = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // The first check avoids locking once an instance exists, and the second stops two racing
        // threads from both constructing one; a context passed after the first creation is
        // ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(@Nullable Bundle metadata) {
        // A metadata entry counts as an initializer only when its string value equals this
        // resource string.
        String startup = this.context.getString(StartupResources.androidx_startup);
        // A null bundle means nothing is discovered or run.
        if (metadata != null) {
            try {
                // Components whose initialization is in progress on the current dependency path;
                // one set is shared by every doInitialize call from this pass.
                HashSet initializing = new HashSet();
                Set<String> keys = metadata.keySet();
                // Keys whose value is the startup marker name initializer classes
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // A key naming no loadable class throws ClassNotFoundException, which is
                        // rethrown as InitializationException; a loadable class that is not an
                        // Initializer is skipped.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
                            discovered.add(component);
                        }
                    }
                }
                // Walks the whole discovered set, including classes from earlier calls; those
                // already in initialized just return their cached result.
                for (Class<? extends Initializer<?>> component : (HashSet<Class<? extends Initializer<?>>>) discovered) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new InitializationException(exception);
            }
        }
    }

    @NonNull
    public final Object doInitialize(@NonNull Class<? extends Initializer<?>> component, @NonNull HashSet initializing) {
        // The flag from a_2.b() decides whether a trace section named after the component is
        // opened.
        boolean isTracingEnabled = a_2.b();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(a_2.c(component.getSimpleName()));
            }

            // Example: A depends on B and B depends on A; A is added, then B is added, then B's
            // dependency A is found here and the call throws.
            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }
            Object result = null;
            // On a cache hit, no constructor runs and the stored result is returned.
            if (!this.initialized.containsKey(component) ) {
                initializing.add(component);
                try {
                    // Requires a no-argument constructor; its absence, or any throwable from
                    // construction, dependencies or create, is wrapped in InitializationException.
                    Constructor<? extends Initializer<?>> constructor = component.getDeclaredConstructor();
                    Initializer<?> initializer = constructor.newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        // Dependencies are created depth-first before this component's create
                        // runs, so by then they are all in initialized.
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(this.context);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable exception) {
                    throw new InitializationException(exception);
                }
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
