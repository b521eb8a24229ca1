// Stand-in for a shrunk AppLovin SDK internal class (declaration).
package com.applovin.impl.sdk

open class l_2
