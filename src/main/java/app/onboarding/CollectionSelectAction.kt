package app.onboarding

import org.landato.sword.MainActivity
import org.landato.sword.SwordApplication
import selection.CollectionSelection

/**
 * Click on a collection: without a subscription only the first collection opens,
 * other ones set the state holder to true. An opened collection's index is stored
 * and the addons page is shown.
 */
class CollectionSelectAction(
    val collectionIndex: Int,
    val activity: MainActivity,
    val stateHolder: androidx.compose.runtime.MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val subscribed = SwordApplication.isBlocked
        // Index 0 opens without a subscription. Any other index only sets stateHolder to true,
        // with nothing stored and no navigation.
        if (!subscribed && collectionIndex != 0) {
            stateHolder.value = true
        } else {
            CollectionSelection.index = collectionIndex
            val sharedPreferences = activity.getSharedPreferences("", 0)
            val editor = sharedPreferences.edit()
            editor.putInt("pzuotx_THIS_COLLECTION_INDEX", CollectionSelection.index)
            // commit() writes synchronously, so the index is persisted before the addons page
            // opens.
            editor.commit()
            e7.j_2.b(activity.navController, "pzuotxAddonsPpzuotx")
        }
    }
}
