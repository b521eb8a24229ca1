// Stand-in for an event queue of a merged library (readable name): its handler.
package queue

interface EventQueue {
    interface Handler
}
