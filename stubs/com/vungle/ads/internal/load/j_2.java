// Stand-in for a shrunk Vungle SDK internal class (type only).
package com.vungle.ads.internal.load;

public class j_2 {
}
