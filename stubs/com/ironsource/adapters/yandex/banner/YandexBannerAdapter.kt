// Stand-in for ironSource's Yandex banner adapter (ad network internal): a declaration of the static a
// merged lambda calls.
package com.ironsource.adapters.yandex.banner

class YandexBannerAdapter {
    companion object {
        @JvmStatic fun b(adapter: YandexBannerAdapter) {}
    }
}
