/*
 * Static helpers: Content and ViewModel build a dirty mask from their arguments, then either skip
 * or emit content, and in both cases register a restart lambda through composer.A. The remaining
 * helpers close resources, compare and print pointer ids, hash descriptors and decode polymorphic
 * JSON.
 */
package pointer

import androidx.compose.runtime.a_2

import com.inmobi.media.bx

import h2.m2_2

import threadlocal.ComposableContent
import threadlocal.ComposableContentFactory

import java.io.Closeable

public object PointerHelpers : m2_2 {
    @JvmStatic
    fun Content(
        state: e7.g_2,
        content: d1.e_2,
        paddingValues: ComposableContent,
        parentComposer: a_2,
        changed: Int
    ) {
        val composer = parentComposer.y(233973821)
        // Mask 0x93 keeps bits 1, 2, 16 and 128; skipping is considered only at 146, e.g. changed
        // 128 with both N calls false gives 2|128|16 = 146, then composer.d() decides.
        if ((((if (composer.N(state)) 4 else 2) or changed or (if (composer.N(content)) 32 else 16)) and 0x93) == 146 &&
            composer.d()
        ) {
            composer.m()
        } else {
            q0.u_2.b(
                arrayOf(x4.a_2.a.a(state), t4.h_2.a.a(state), z7.a_2.a.a(state)),
                ComposableContentFactory.rememberContent(1808964477, f7.s_2(content, paddingValues), composer),
                composer,
                56
            )
        }
        val scope = composer.A()
        if (scope != null) {
            // Both branches reach this, so the restart lambda is registered whether the body ran
            // or was skipped.
            scope.d = f7.q_2(state, content, paddingValues, changed)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ViewModel(section: d1.e_2, paddingValues: ComposableContent, parentComposer: a_2, changed: Int) {
        val composer = parentComposer.y(832919318)
        val dirty = (if (composer.N(section)) 4 else 2) or changed or (if (composer.N(paddingValues)) 32 else 16)
        // Equals 18 only when bit 1 of changed is clear and both N calls chose 2 and 16; e.g.
        // changed 0 with no N hit gives 18.
        if ((dirty and 0x13) == 18 && composer.d()) {
            composer.m()
        } else {
            var remembered = composer.L()
            // The initializer bx(1) is created once and stored in the slot; later compositions
            // reuse it.
            if (remembered === a_2.a_3.a) {
                remembered = bx(1)
                composer.E(remembered)
            }
            val initializer = remembered as (w4.a_2) -> f7.a_2
            val owner = x4.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val modelClass = f7.a_2::class
            val builder = w4.c_2()
            builder.a(f7.a_2::class, initializer)
            val factory = builder.b()
            // Extras come from the owner when it is an androidx.lifecycle.h_2, otherwise from
            // w4.a_2.a_3.b.
            val extras = if (owner is androidx.lifecycle.h_2) {
                owner.defaultViewModelCreationExtras
            } else {
                w4.a_2.a_3.b
            }
            val store = owner.viewModelStore
            val provider = y4.c_2(store, factory, extras)
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the fixed prefix plus the qualified class name, so every call against the
            // same store asks for the same key.
            val viewModel =
                provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as f7.a_2
            viewModel.d = g7.b_2(section)
            // Moves section's bits from 2/4 up to 128/256 and keeps paddingValues' 16/32; e.g.
            // dirty 18 gives 128 | 16 = 144.
            section.c(viewModel.c, paddingValues, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
        }
        val scope = composer.A()
        if (scope != null) {
            scope.d = f7.r_2(section, paddingValues, changed)
        }
    }

    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable != null) {
            // With no pending cause a close failure propagates; with a cause it is attached as
            // suppressed, and throwing the cause is left to the caller.
            if (cause == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    @JvmStatic
    fun pointerIdEquals(value: Long, other: Long): Boolean = value == other

    @JvmStatic
    fun descriptorHashCode(descriptor: hm.e_2, typeParams: Array<hm.e_2>): Int {
        val result = descriptor.h().hashCode() * 31 + typeParams.contentHashCode()
        var remaining = descriptor.e()
        var namesHash = 1
        // remaining counts down, so e() - remaining walks indices 0 up to e() - 1, which needs e()
        // to stay constant; null names and kinds add 0.
        while (remaining > 0) {
            val element = descriptor.d(descriptor.e() - remaining)
            remaining--
            namesHash = namesHash * 31 + (element.h()?.hashCode() ?: 0)
        }
        remaining = descriptor.e()
        var kindsHash = 1
        while (remaining > 0) {
            val kind = descriptor.d(descriptor.e() - remaining).getKind()
            remaining--
            kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
        }
        return (result * 31 + namesHash) * 31 + kindsHash
    }

    @JvmStatic
    fun <T> decodePolymorphic(json: km.b_2, discriminator: String, element: km.y_2, deserializer: fm.b_2<T>): T =
        lm.h0_2(json, element, discriminator, deserializer.descriptor).G(deserializer)

    @JvmStatic
    fun pointerIdToString(value: Long): String = "PointerId(value=$value)"
}
