// Stand-in for the activity result registry that androidx.activity's ComponentActivity holds
// (shrunk `ComponentActivity$f`, a top-level class here): the registry stand-in (stubs/g/d_2).
package androidx.activity

class `ComponentActivity$f` : g.d_2()
