// Stand-in for a shrunk library type (e1.k_2) that only another kind of a merged app lambda
// (app.navigation.ActionLambda kind 0) casts its argument to: a declaration only.
package e1

class k_2
