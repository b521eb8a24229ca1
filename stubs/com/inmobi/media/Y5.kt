// Stand-in for a shrunk InMobi SDK internal class.
package com.inmobi.media

class Y5
