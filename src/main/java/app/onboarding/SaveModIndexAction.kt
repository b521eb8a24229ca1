/*
 * Click action that records the chosen mod index in ModSelection and shared preferences, then
 * passes the nav controller and a route name to j_2.b and calls showAd.
 */
package app.onboarding

import selection.ModSelection
import android.content.Context
import org.landato.sword.MainActivity

class SaveModIndexAction(private val activity: MainActivity, private val modIndex: Int) : () -> Unit {
    override fun invoke() {
        ModSelection.index = modIndex
        val t = activity.getSharedPreferences("", Context.MODE_PRIVATE)
        val edit = t.edit()
        edit.putInt("pzuotx_THIS_MOD_INDEX", ModSelection.index)
        // commit writes synchronously, so the index is stored before the route call and showAd
        // run.
        edit.commit()

        e7.j_2.b(activity.navController, "pzuotxModPpzuotx")
        activity.showAd()
    }
}
