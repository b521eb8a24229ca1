// Stand-in for a shrunk Compose text value class (a3.e_2) that only another kind of a merged app
// lambda (app.navigation.ActionLambda) wraps an Int in: the value, kept.
package a3

class e_2(val value: Int)
