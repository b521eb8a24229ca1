// Stand-in for the app's content server (and later the ad SDK's servers): a small HTTP server on
// 127.0.0.1 serving the files under stubs/localserver/files. In a .json file, ${BASE} is replaced by
// the server's own base URL, so that the URLs it hands out point back at it.
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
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
        record(exchange)
        // A file under the overlay folder (system property content.overlay) is served in place of root's.
        val overlaid = System.getProperty("content.overlay")?.let { File(it, path.trimStart('/')).canonicalFile }
        val file = overlaid?.takeIf { it.isFile } ?: File(root, path.trimStart('/')).canonicalFile
        if (file !== overlaid && !file.startsWith(root) || !file.isFile) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        val body = if (file.extension == "json") file.readText().replace("\${BASE}", baseUrl).toByteArray() else file.readBytes()
        respond(exchange, if (file.extension == "json") "application/json" else "application/octet-stream", body)
    }

    /** Keeps the request in [requests] and its headers in [lastHeaders]. */
    private fun record(exchange: HttpExchange) {
        requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
        lastHeaders = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
    }

    private fun respond(exchange: HttpExchange, contentType: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** Notices fetched from /notice/ (win, bill, loss, trackers), each as "path?query", in order. */
    val notices: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * POST /bid: an OpenRTB bid request, answered from its content. The server bids [BID_PRICE] on
     * the first impression (impid = imp.id), with win/bill/loss notice URLs back to /notice/; a
     * floor above its price gets 204 (no fill); a tagid "malformed" gets a body that is not JSON. A
     * native impression gets native markup whose trackers point at /notice/.
     */
    private fun handleBid(exchange: HttpExchange) {
        record(exchange)
        val request = JSONObject(exchange.requestBody.use { it.readBytes().decodeToString() })
        val imp = request.getJSONArray("imp").getJSONObject(0)
        val impId = imp.optString("id")
        val notice = "$baseUrl/notice"
        val answer = when {
            imp.optString("tagid") == "malformed" -> "{\"seatbid\": [ broken"
            imp.optDouble("bidfloor", 0.0) > BID_PRICE -> null
            else -> {
                val adm = if (imp.has("native")) JSONObject().put("native", JSONObject()
                    .put("link", JSONObject().put("url", "$baseUrl/click").put("clicktrackers", JSONArray().put("$notice/click?imp=$impId")))
                    .put("imptrackers", JSONArray().put("$notice/imp?imp=$impId"))
                    .put("eventtrackers", JSONArray().put(JSONObject().put("event", 1).put("method", 1).put("url", "$notice/event?imp=$impId")))
                    .put("assets", JSONArray().put(JSONObject().put("id", 1).put("title", JSONObject().put("text", "Local ad")))
                        .put(JSONObject().put("id", 2).put("img", JSONObject().put("type", 1).put("url", "$baseUrl/icon.png")))
                        .put(JSONObject().put("id", 3).put("img", JSONObject().put("type", 3).put("url", "$baseUrl/main.png")))))
                    .toString()
                else "<html><body>Local ad $impId</body></html>"
                val bid = JSONObject().put("id", "bid-$impId").put("impid", impId).put("price", BID_PRICE)
                    .put("adm", adm).put("crid", "local-creative")
                    .put("nurl", "$notice/win?imp=$impId&price=\${AUCTION_PRICE}")
                    .put("burl", "$notice/bill?imp=$impId&price=\${AUCTION_PRICE}")
                    .put("lurl", "$notice/loss?imp=$impId&reason=\${AUCTION_LOSS}")
                JSONObject().put("id", request.optString("id")).put("cur", "USD")
                    .put("seatbid", JSONArray().put(JSONObject().put("seat", "local").put("bid", JSONArray().put(bid))))
                    .toString()
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        } else {
            respond(exchange, "application/json", answer.toByteArray())
        }
    }

    private fun handleNotice(exchange: HttpExchange) {
        requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
        notices += exchange.requestURI.path + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")
        exchange.sendResponseHeaders(204, -1)
        exchange.close()
    }

    fun stop() = server.stop(0)

    companion object {
        /** The folder of served files: stubs/localserver/files from the project root. */
        val defaultRoot = File("stubs/localserver/files")

        /** The price (USD CPM) the /bid route bids. */
        const val BID_PRICE = 5.0

        /** Starts on the given port (0: any free one), serving [root]. */
        @JvmStatic
        fun start(port: Int, root: File = defaultRoot): ContentServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = ContentServer(http, root.canonicalFile)
            http.createContext("/") { server.handle(it) }
            http.createContext("/bid") { server.handleBid(it) }
            http.createContext("/notice/") { server.handleNotice(it) }
            http.start()
            return server
        }
    }
}
