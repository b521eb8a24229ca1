package d9

import androidx.navigation.NavOptionsBuilder
import com.inmobi.media.NavRestoreOrGraph

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 2: navigation options leaving the start screen for the subscription screen; the start is popped.
 */
class m0_2(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        2 -> (p as NavOptionsBuilder).popUpTo(NavRestoreOrGraph.START) { inclusive = true }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
