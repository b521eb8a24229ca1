/*
 * Runs one of several deferred jobs chosen by kind. Kinds 0 through 2 hand off to other code. Kind
 * 3 lazily creates one disk cache in the app cache directory and keeps it in w9.o_2.b. Other kinds
 * report whether a setEmbeddingRules(Set) method is found on a reflected class.
 */
package app.core

import android.content.Context

import androidx.activity.ComponentActivity

import com.inmobi.media.m1_2

import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier

import okio.Path.Companion.toOkioPath

class ReflectiveTask(val `$payload`: Any?, val `$kind`: Int) : () -> Any? {

    override fun invoke(): Any? {

        when (`$kind`) {

            0 -> return ComponentActivity.i(`$payload` as ComponentActivity)

            1 -> return m1_2.a(`$payload` as m1_2)

            2 -> {
                val list: List<*> = `$payload` as List<*>
                val obj: Any? = list[0]
                return (obj as ql.l_2).h()
            }

            3 -> {
                val builder: h9.d_2.a_2 = `$payload` as h9.d_2.a_2
                val context: Context = builder.a
                // Đảm bảo an toàn đa luồng (chỉ tạo đúng 1 đối tượng duy nhất cho cả app)
                return synchronized(w9.o_2.a) {
                    // The check and the creation both happen under the lock on w9.o_2.a, so
                    // concurrent first calls share one instance; later calls return it even when
                    // another context is passed.
                    var diskCache: l9.e_2? = w9.o_2.b
                    // Nếu chưa có, tạo mới
                    if (diskCache == null) {
                        val cacheBuilder = l9.a_2.a_3()
                        // The result of mkdirs is ignored, so a directory that already exists is
                        // fine.
                        val cacheDir: File = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                        cacheDir.mkdirs()
                        val file: File = cacheDir.resolve("image_cache")
                        cacheBuilder.a = file.toOkioPath()
                        diskCache = cacheBuilder.a()
                        w9.o_2.b = diskCache
                    }
                    diskCache
                }
            }

            else -> {
                // If getMethod finds no matching public method it throws NoSuchMethodException,
                // and that propagates out of invoke.
                val method: Method = (`$payload` as r8.h0_2).b().getMethod("setEmbeddingRules", Set::class.java)!!
                // Kiểm tra phương thức này có phải public không
                return Modifier.isPublic(method.modifiers)
            }
        }
    }
}
