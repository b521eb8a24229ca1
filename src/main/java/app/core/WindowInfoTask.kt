/*
 * Runs one of three jobs chosen by kind. Kind 0 hands off to ComponentActivity.d. Kind 1 returns a
 * descriptor's child serializers, falling back to b2_2.a. Other kinds check for a
 * clearEmbeddedActivityWindowInfoCallback method on a reflected class.
 */
package app.core

import androidx.activity.ComponentActivity

import java.lang.reflect.Method
import java.lang.reflect.Modifier

import jm.a2_2
import jm.b2_2

class WindowInfoTask(val `$payload`: Any?, val `$kind`: Int) : () -> Any? {

    override fun invoke(): Any? {

        when (`$kind`) {

            0 -> return ComponentActivity.d(`$payload` as ComponentActivity)

            1 -> {
                val descriptor: a2_2 = `$payload` as a2_2
                val generatedSerializer = descriptor.b
                // b2_2.a is returned both when there is no generated serializer and when its
                // childSerializers() returns null.
                if (generatedSerializer != null) {
                    val childSerializers = generatedSerializer.childSerializers()

                    if (childSerializers != null) {
                        return childSerializers
                    }
                }
                return b2_2.a
            }

            else -> {
                // If getMethod finds no matching public method it throws NoSuchMethodException,
                // and that propagates out of invoke.
                val method: Method = (`$payload` as r8.h0_2).b().getMethod("clearEmbeddedActivityWindowInfoCallback")!!

                // Kiểm tra phương thức này có phải public không
                return Modifier.isPublic(method.modifiers)
            }
        }
    }
}
