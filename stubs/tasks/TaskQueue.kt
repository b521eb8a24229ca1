// Stand-in for a task queue of a merged library (readable name): its entry type.
package tasks

class TaskQueue {
    class Entry
}
