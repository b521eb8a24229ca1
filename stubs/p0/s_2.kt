// Stand-in for a shrunk Compose material class (p0.s_2) that only another kind of a merged app lambda
// (ValueProvider) constructs: a declaration.
package p0

class s_2
