// Stand-in for a shrunk WorkManager class over its Room database (d9.j_2) that only another mode of
// a merged app lambda (SwitchingAction) constructs: a declaration.
package d9

class j_2(val db: androidx.work.impl.WorkDatabase_Impl)
