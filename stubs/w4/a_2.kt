// Stand-in for lifecycle-viewmodel's CreationExtras (w4.a_2, shrunk), which only a merged-lambda branch
// takes (app/navigation/ActionLambda kind 1): a declaration only.
package w4

open class a_2
