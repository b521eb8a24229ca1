// Stand-in for a shrunk library type (w4.a_2) that only another kind of a merged app lambda
// (app.navigation.ActionLambda kind 1) casts its argument to: a declaration only.
package w4

class a_2
