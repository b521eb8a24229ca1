// Stand-in for Compose's text savers under a readable name (Compose is a stand-in here): the item saver and save.
package app.text

object TextSavers {
    @JvmField val itemSaver: Any? = null

    @JvmStatic fun save(value: Any?, saver: Any?, scope: app.state.SaveScope): Any? = throw UnsupportedOperationException("stand-in")
}
