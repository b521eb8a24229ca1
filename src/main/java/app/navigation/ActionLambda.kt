/*
 * Dispatches on id to one of four lambda bodies, each casting its argument to the type that body
 * expects and returning Unit or a built value.
 */
package app.navigation

import e7.d0_2
import e7.y_2
import w4.a_2

// Several lambda bodies share this class; id selects which one runs.
class ActionLambda(@JvmField val id: Int) : (Any?) -> Any? {

   override fun invoke(o: Any?): Any? {
      when (id) {
         0 -> {
            // The cast is to a nullable type, so null passes, while any other non-matching type
            // throws ClassCastException.
            o as e1.k_2?
            return Unit
         }
         1 -> {
            o as a_2
            return e7.k_2()
         }
         2 -> {
            val builder = o as y_2
            if ("pzuotxModDownloadingPpzuotx".isBlank()) {
               throw IllegalArgumentException("Cannot pop up to an empty route")
            } else {
               // Pop up to the route, including it.
               builder.e = "pzuotxModDownloadingPpzuotx"
               builder.d = -1
               builder.f = false
               val popUpTo = d0_2()
               popUpTo.a = true
               builder.f = true
               builder.g = popUpTo.b
               return Unit
            }
         }
         else -> {
            // Every id other than 0, 1 or 2 lands here, so the argument must be an Int or the cast
            // throws.
            val value = o as Int
            return a3.e_2(value)
         }
      }
   }
}
