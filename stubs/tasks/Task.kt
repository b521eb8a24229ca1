// Stand-in for a task of a merged library (readable name): what a merged lambda executes.
package tasks

interface Task {
    fun execute()
}
