// Stand-in for a direct executor of a merged futures library (readable name): runs each task at once on the calling thread.
package executors

enum class CallbackExecutor : java.util.concurrent.Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
