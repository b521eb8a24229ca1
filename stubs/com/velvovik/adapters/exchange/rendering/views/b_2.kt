// Stand-in for a shrunk listener interface of the exchange renderer's views (b_2.a_2) that only a
// merged lambda class (media/DelegatingCallback) implements and no first-commit file declares: a
// declaration.
package com.velvovik.adapters.exchange.rendering.views

class b_2 {
    interface a_2
}
