// Stand-in for Compose's ComposableLambda under the name ComposeLambdas.kt uses: a1.i_2.
package lambdas

typealias KeyedLambda = a1.i_2
