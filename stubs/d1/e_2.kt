// Stand-in for Compose's SaveableStateHolder (shrunk d1.e_2) that only app/ui/compose's section
// lambdas pass on: a declaration.
package d1

interface e_2
