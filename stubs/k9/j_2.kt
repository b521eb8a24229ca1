// Stand-in for Coil's EXIF input stream wrapper (shrunk k9.j_2; Coil is a stand-in here): the stream
// read as it is.
package k9

import java.io.FilterInputStream
import java.io.InputStream

class j_2(stream: InputStream) : FilterInputStream(stream)
