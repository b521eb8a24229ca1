package com.velvovik.sdk.base;

/**
 * A small linked list shared by several owners: listeners in order of adding (first), and a chain
 * of pending tasks (pending) that one caller detaches and runs.
 */
public final class SharedResult<T> {

    /** One entry: its value and the next entry. */
    public static final class Node<V> {
        public final V value;
        public Node<V> next;

        public Node(V value) {
            this.value = value;
        }

        public Runnable getRunnable() {
            return (Runnable) value;
        }
    }

    public Node<T> first;
    public Node<Object> pending;

    public synchronized void add(T value) {
        Node<T> node = new Node<>(value);
        if (first == null) {
            first = node;
            return;
        }
        Node<T> last = first;
        while (last.next != null) last = last.next;
        last.next = node;
    }

    /** Appends a task to the pending chain. */
    public synchronized void postpone(Runnable task) {
        Node<Object> node = new Node<>(task);
        if (pending == null) {
            pending = node;
            return;
        }
        Node<Object> last = pending;
        while (last.next != null) last = last.next;
        last.next = node;
    }
}
