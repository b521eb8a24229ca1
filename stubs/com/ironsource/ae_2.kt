// Stands for a shrunk ironSource SDK internal (com.ironsource.ae_2) that only a merged-lambda
// branch calls: the declaration with its called member.
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

class ae_2 {
    companion object {
        /** Reports the error to the listener held by the instance. */
        @JvmStatic
        fun b(instance: ae_2, error: IronSourceError) {
        }
    }
}
