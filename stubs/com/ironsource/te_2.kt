// Stand-in for a shrunk ironSource SDK internal class.
package com.ironsource

class te_2
