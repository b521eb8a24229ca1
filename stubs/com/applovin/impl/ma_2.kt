// Stand-in for a shrunk AppLovin SDK internal task (a futures lambda merged there).
package com.applovin.impl

class ma_2(flag: java.util.concurrent.atomic.AtomicBoolean, kind: Int) : Runnable {
    override fun run() {}
}
