// Stand-in for a screen model of a merged library (readable name): a declaration of the static a
// merged lambda calls.
package screens

class ScreenModel {
    companion object {
        @JvmStatic fun provide(model: ScreenModel): Any? = throw UnsupportedOperationException("stand-in")
    }
}
