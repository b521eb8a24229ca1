// Stand-in for a shrunk AppLovin SDK internal class (declaration).
package com.applovin.impl

open class j5_2
