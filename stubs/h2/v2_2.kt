// Stand-in for Compose UI's ViewConfiguration (shrunk h2.v2_2; Compose is a stand-in here):
// declaration only.
package h2

interface v2_2
