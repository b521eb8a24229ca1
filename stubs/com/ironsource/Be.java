// Stand-in for a shrunk ironSource SDK internal class (type only).
package com.ironsource;

public class Be {
}
