// Stand-in for a Compose UI internal type (e1.k_2, shrunk) that only a merged-lambda branch casts to
// (app/navigation/ActionLambda kind 0): a declaration only.
package e1

class k_2
