// Stand-in for Jetpack Compose's saveable state (androidx.compose.runtime.saveable): not the real
// Compose. A Saver pairs save and restore; rememberSaveable remembers its value like remember (nothing
// is saved across process death here).
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

interface SaverScope {
    fun canBeSaved(value: Any) = true
}

class Saver<Original, Saveable>(val save: Function2<*, *, *>, val restore: Function1<*, *>)

/** rememberSaveable(inputs, saver, init) in compiled form: keyed on the inputs. */
fun <T> rememberSaveable(inputs: Array<Any?>, saver: Saver<*, *>?, init: () -> T, composer: Composer): T {
    var changed = false
    for (input in inputs) changed = composer.changed(input) or changed
    var value = composer.rememberedValue()
    if (changed || value === Composer.Empty) {
        value = init()
        composer.updateRememberedValue(value)
    }
    @Suppress("UNCHECKED_CAST") return value as T
}

fun <T> rememberSaveable(vararg inputs: Any?, init: () -> T): T =
    currentComposer.sourceGroup { rememberSaveable(arrayOf(*inputs), null, init, currentComposer) }
