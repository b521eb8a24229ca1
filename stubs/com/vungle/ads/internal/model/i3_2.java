// Stand-in for a shrunk Vungle SDK internal class (type only).
package com.vungle.ads.internal.model;

public class i3_2 {
}
