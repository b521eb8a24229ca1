// Stand-in for a shrunk ironSource SDK internal class (declaration).
package com.ironsource

open class s9_2
