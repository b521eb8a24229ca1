// Stand-in for the app's content server (and later the ad SDK's servers): a small HTTP server on
// 127.0.0.1 serving the files under stubs/localserver/files. In a .json file, ${BASE} is replaced by
// the server's own base URL, so that the URLs it hands out point back at it.
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

class ContentServer private constructor(private val server: HttpServer, private val root: File) {
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    /** Each request as "METHOD /path", in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** Request headers of the last request, by lower-case name. */
    @Volatile var lastHeaders: Map<String, String> = emptyMap()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += "${exchange.requestMethod} $path"
        lastHeaders = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        // A file under the overlay folder (system property content.overlay) is served in place of root's.
        val overlaid = System.getProperty("content.overlay")?.let { File(it, path.trimStart('/')).canonicalFile }
        val file = overlaid?.takeIf { it.isFile } ?: File(root, path.trimStart('/')).canonicalFile
        if (file !== overlaid && !file.startsWith(root) || !file.isFile) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        val body = if (file.extension == "json") file.readText().replace("\${BASE}", baseUrl).toByteArray() else file.readBytes()
        exchange.responseHeaders.add("Content-Type", if (file.extension == "json") "application/json" else "application/octet-stream")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    fun stop() = server.stop(0)

    companion object {
        /** The folder of served files: stubs/localserver/files from the project root. */
        val defaultRoot = File("stubs/localserver/files")

        /** Starts on the given port (0: any free one), serving [root]. */
        @JvmStatic
        fun start(port: Int, root: File = defaultRoot): ContentServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = ContentServer(http, root.canonicalFile)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}
