// Stand-in for a shrunk class of an unknown library that only merged lambdas of app/core call
// (declaration).
package ql

interface l_2 {
    fun h(): Any?
}
