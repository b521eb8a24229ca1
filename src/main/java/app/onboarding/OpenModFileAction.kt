/*
 * Click action that opens a mod archive from the app's files directory in an external viewer,
 * using a FileProvider URI and a MIME type built from the extension; any exception shows a short
 * error toast instead.
 */
package app.onboarding

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Mod as pzuotxMod
import java.io.File

class OpenModFileAction(
    private val activity: MainActivity,
    private val mod: pzuotxMod
) : () -> Unit {
    override fun invoke() {
        try {
            // Only the last path segment is kept, so mods/pack.mcaddon resolves to pack.mcaddon in
            // filesDir, with type application/mcaddon.
            val s = mod.file.split("/")[mod.file.split("/").lastIndex]
            val name = File(s).name;
            val extension = name.substringAfterLast('.', "")
            // A name with no dot gives an empty extension and returns here without a toast, as any
            // unlisted extension does.
            if(extension !in listOf("mcpack", "mctemplate", "mcaddon", "mcworld")){
                return
            }
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            val uri = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".provider",
                File(activity.filesDir, s)
            )
            i.setDataAndType(
                uri,
                "application/$extension"
            )
            i.flags = 0x10000001
            activity.startActivity(i)

        } catch (e: Exception) {

            Toast.makeText(
                activity,
                activity.getString(org.landato.sword.R.string.pzuotx_ModFinishPpzuotx_err),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
