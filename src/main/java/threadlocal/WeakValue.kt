/*
 * Keeps a value only weakly, so garbage collection may reclaim it.
 */
package threadlocal

import java.lang.ref.WeakReference

class WeakValue<T>(value: T) : WeakReference<T>(value)
