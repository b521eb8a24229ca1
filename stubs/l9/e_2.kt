// Stand-in for Coil's DiskCache (shrunk l9.e_2; Coil is a stand-in here): declaration only.
package l9

interface e_2
