/*
 * Runs one of three actions chosen by mode, casting payload to the type that mode expects; a
 * payload of another type throws ClassCastException. Mode 0 opens the app's store listing for the
 * activity's package. Mode 1 picks a result from payload fields, the SDK level and constants on
 * k0_2. Every other mode passes a WorkDatabase_Impl to d9.j_2 and returns what that call returns.
 */
package app.onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.work.impl.WorkDatabase_Impl
import org.landato.sword.MainActivity
import r8.a0_2
import r8.k0_2

class SwitchingAction(val payload : Any?, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when(mode){
            0 -> {
                val c = payload as MainActivity
                val packageName: String = c.packageName
                try {
                    val intent =
                        Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$packageName"))
                    c.startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    val intentx: Intent =
                        Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName))
                    c.startActivity(intentx)
                }
                // Returns Unit because the caller expects Any?.
                return Unit
            }

            1 -> {
                val workManager = payload as a0_2
                // A non-null b chooses between an SDK-dependent result and k0_2.b, while a null b
                // always yields k0_2.c.
                val operation = if(workManager.b != null){
                    // On API 31 and above the result comes from a0_2.a_2.a with the payload's a
                    // field; below 31 the constant k0_2.b is returned.
                    if (Build.VERSION.SDK_INT >= 31) {
                        a0_2.a_2.a(workManager.a)
                    } else k0_2.b
                } else {
                    k0_2.c
                }
                return operation
            }

            else -> {
                val db = payload as WorkDatabase_Impl
                return d9.j_2(db)
            }
        }
    }
}
