// Stand-in for ironSource's Pangle banner listener (ad network).
package com.ironsource.adapters.pangle.banner

class PangleBannerListener
