/*
 * A lifecycle owner that also exposes an OnBackPressedDispatcher; findOnBackPressedOwner finds one
 * through view tags.
 */
package app.core

import androidx.lifecycle.LifecycleOwner

interface OnBackPressedOwner : LifecycleOwner {
    fun getOnBackPressedDispatcher(): OnBackPressedDispatcher
}
