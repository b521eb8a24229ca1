// Stand-in for a Cronet internal class with the shrunk static it calls.
package org.chromium.net.impl

class CronetUploadDataStream {
    companion object {
        @JvmStatic fun a(name: String, runnable: Runnable) {}
    }
}
