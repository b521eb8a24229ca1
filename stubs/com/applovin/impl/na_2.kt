// Stand-in for a shrunk AppLovin SDK internal task (a futures lambda merged there).
package com.applovin.impl

class na_2(flag: java.util.concurrent.atomic.AtomicBoolean, completer: futures.FutureAdapter.CompletionHandle, task: Function0<*>, kind: Int) : Runnable {
    override fun run() {}
}
