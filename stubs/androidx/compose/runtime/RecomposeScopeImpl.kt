// Stand-in for Jetpack Compose's updateChangedFlags (androidx.compose.runtime): not the real Compose.
// Nothing is skipped here, so the flags a restart lambda passes on stay as they are.
package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = flags
