// Stand-in for the shrunk math precondition helper of a served math library (r8.e0_2), whose
// class is not public there: b() rejects a negative value named by role.
package r8

object e0_2 {
    @JvmStatic
    fun b(value: Long, role: String): Long {
        if (value < 0) throw IllegalArgumentException("$role ($value) must be >= 0")
        return value
    }
}
