// Stand-in for Compose's invalidApplier under the readable name some compiled-form files use.
package composables

object ApplierChecks {
    @JvmStatic fun reportMissingApplier(): Nothing = b3.u_2.k()
}
