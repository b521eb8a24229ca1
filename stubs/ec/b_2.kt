// Stand-in for a shrunk listener interface of an ad SDK (unknown library, ec.b_2.b_3) that only a
// merged lambda class implements: a declaration.
package ec

class b_2 {
    interface b_3
}
