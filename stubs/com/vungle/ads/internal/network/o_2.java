// Stand-in for a shrunk Vungle SDK internal class (type only).
package com.vungle.ads.internal.network;

public class o_2 {
}
