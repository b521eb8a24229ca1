// Stand-in for a shrunk Pangle (ByteDance) SDK internal class: a declaration of the static a merged
// lambda calls.
package com.bytedance.sdk.component.wu.fm

class ajl {
    companion object {
        @JvmStatic fun b(target: ajl, task: Runnable) {}
    }
}
