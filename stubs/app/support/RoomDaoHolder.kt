// Stand-in for a WorkManager DAO holder over its Room database that only another kind of a merged app
// lambda (LazyActionFactory) creates: the database, kept.
package app.support

class RoomDaoHolder(val database: androidx.work.impl.WorkDatabase_Impl)
