// Stand-in for a shrunk AndroidX Navigation class (e7.k_2) that only another kind of a merged app
// lambda (app.navigation.ActionLambda kind 1) creates: a declaration only.
package e7

class k_2
