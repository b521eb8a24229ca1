// Stand-in for a shrunk InMobi SDK internal class (declaration).
package com.inmobi.media

open class Zc
