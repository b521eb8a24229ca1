// Stand-in for a shrunk library callback taking an int (d1.f_2) that only one kind of a merged app
// lambda (AudioFocusRunnable) calls: a declaration.
package d1

fun interface f_2 {
    fun invoke(value: Int): Any?
}
