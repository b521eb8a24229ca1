package app.onboarding

/** The mod page's fixed list items, built once: the gaps around the screenshots and the download item. */
object ModPageSingletons {
    @JvmField
    val topItem = a1.i_2(-1903741094, SpacerItem5(), false)

    @JvmField
    val middleItem = a1.i_2(1195640090, SpacerItem5(), false)

    @JvmField
    val bottomItem = a1.i_2(-1118418426, SpacerItem5(), false)
}

/** The finish page's fixed list items, built once: the gaps around its content. */
object AdContent {
    @JvmField
    val leading = a1.i_2(-1563010342, SpacerItem5(), false)

    @JvmField
    val middle = a1.i_2(713205050, SpacerItem5(), false)

    @JvmField
    val trailing = a1.i_2(-1405371078, SpacerItem5(), false)
}
