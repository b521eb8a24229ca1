// Stand-in for WorkManager's generated Room database (androidx.work.impl.WorkDatabase_Impl, served only
// as an AAR) that only other kinds of merged app lambdas cast to: a declaration only.
package androidx.work.impl

open class WorkDatabase_Impl
