// Stand-in for androidx.core.content.FileProvider (AndroidX serves it only as an AAR).
// It shares files under the app's files folder as content://<authority>/files/<relative path>.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

open class FileProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Always opens read-only and ignores the mode, unlike AndroidX's FileProvider.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileFor(context!!, uri), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * This stub returns null, while AndroidX gives a MIME type based on the file extension.
     */
    override fun getType(uri: Uri): String? = null
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        private const val ROOT = "files"

        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            // AndroidX reads its roots from XML paths metadata, not from filesDir alone.
            val root = context.filesDir.canonicalFile
            val path = file.canonicalFile
            require(path.startsWith(root)) { "Failed to find configured root that contains $path" }
            return Uri.Builder().scheme("content").authority(authority)
                .appendPath(ROOT).appendEncodedPath(path.relativeTo(root).invariantSeparatorsPath).build()
        }

        private fun fileFor(context: Context, uri: Uri): File =
            File(context.filesDir, uri.pathSegments.drop(1).joinToString("/"))
    }
}
