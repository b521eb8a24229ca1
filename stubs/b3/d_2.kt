// Stand-in for Compose UI's Density (shrunk b3.d_2; Compose is a stand-in here): declaration only.
package b3

interface d_2
