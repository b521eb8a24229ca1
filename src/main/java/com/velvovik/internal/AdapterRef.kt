package com.velvovik.internal

/** A mutable holder shared between objects, often of a WeakReference. */
class AdapterRef<T>(@Volatile var ref: T) {
    var value: T
        get() = ref
        set(value) {
            ref = value
        }

    var reference: T
        get() = ref
        set(value) {
            ref = value
        }
}

typealias WeakReferenceHolder<T> = AdapterRef<T>
