// Stand-in for Ktor's RoutingContext (ib.p_2), its call and its embedded server: a plain HTTP/1.1 server on a
// ServerSocket that hands each request to a route handler and writes what the handler responds with.
package ib

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runBlocking

/** The context a route handler runs in: a is the call. */
class p_2(@JvmField val a: RoutingCall)

/** One request: its method, path and query parameters (q); d answers it. */
class RoutingCall(
    @JvmField val method: String,
    @JvmField val path: String,
    @JvmField val q: Map<String, String>,
    private val output: OutputStream,
) {
    @Volatile
    var responded: Boolean = false
        private set

    /**
     * respond(message, typeInfo): a local file is sent with its content type and length, a status
     * with an empty body. The body is skipped for HEAD.
     */
    fun d(message: Any?, typeInfo: rb.a_2?, completion: Continuation<Any?>): Any? {
        when (message) {
            is ab.b_2 -> sendFile(message.file, message.contentType.value)
            is Na.A_2 -> sendStatus(message)
            else -> throw IllegalArgumentException("Cannot respond with ${typeInfo?.type ?: message?.javaClass}")
        }
        return Unit
    }

    private fun sendFile(file: File, contentType: String) {
        val length = file.length()
        writeHead(200, "OK", contentType, length)
        if (method != "HEAD") {
            FileInputStream(file).use { it.copyTo(output) }
        }
        output.flush()
        responded = true
    }

    private fun sendStatus(status: Na.A_2) {
        writeHead(status.l, status.m, null, 0L)
        output.flush()
        responded = true
    }

    private fun writeHead(code: Int, reason: String, contentType: String?, length: Long) {
        val head = StringBuilder()
        head.append("HTTP/1.1 ").append(code).append(' ').append(reason).append("\r\n")
        if (contentType != null) head.append("Content-Type: ").append(contentType).append("\r\n")
        head.append("Content-Length: ").append(length).append("\r\n")
        head.append("Connection: close\r\n\r\n")
        output.write(head.toString().toByteArray(Charsets.ISO_8859_1))
    }
}

/**
 * The embedded server: listens on [host] ([port] 0 picks a free one) and runs [handler]
 * (a suspend function of a [p_2], as a route handler is compiled) for every request, one connection
 * per request.
 */
class EmbeddedServer(private val port: Int, private val host: String, private val handler: Any) {
    private var socket: ServerSocket? = null
    private var thread: Thread? = null

    /** The port it listens on, once started. */
    val localPort: Int
        get() = socket?.localPort ?: -1

    @Synchronized
    fun start(): EmbeddedServer {
        if (socket != null) return this
        val server = ServerSocket(port, 50, InetAddress.getByName(host))
        socket = server
        val acceptor = Thread({
            while (!server.isClosed) {
                val client = try {
                    server.accept()
                } catch (e: java.io.IOException) {
                    break
                }
                Thread({ serve(client) }, "EmbeddedServer-call").apply { isDaemon = true }.start()
            }
        }, "EmbeddedServer")
        acceptor.isDaemon = true
        thread = acceptor
        acceptor.start()
        return this
    }

    @Synchronized
    fun stop() {
        socket?.close()
        socket = null
        thread = null
    }

    private fun serve(client: Socket) {
        client.use {
            val input = BufferedInputStream(it.getInputStream())
            val requestLine = readLine(input) ?: return
            // Headers are read and dropped: the handler answers from the path and query alone.
            while (true) {
                val line = readLine(input) ?: break
                if (line.isEmpty()) break
            }
            val parts = requestLine.split(' ')
            if (parts.size < 2) return
            val target = parts[1]
            val queryStart = target.indexOf('?')
            val path = if (queryStart >= 0) target.substring(0, queryStart) else target
            val query = if (queryStart >= 0) parseQuery(target.substring(queryStart + 1)) else emptyMap()
            val output = it.getOutputStream()
            val call = RoutingCall(parts[0], path, query, output)
            try {
                @Suppress("UNCHECKED_CAST")
                val route = handler as suspend (p_2) -> Unit
                runBlocking { route(p_2(call)) }
                if (!call.responded) {
                    output.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray(Charsets.ISO_8859_1))
                }
            } catch (e: Exception) {
                if (!call.responded) {
                    output.write("HTTP/1.1 500 Internal Server Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray(Charsets.ISO_8859_1))
                }
            }
            output.flush()
        }
    }

    private fun parseQuery(query: String): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        for (pair in query.split('&')) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            val name = URLDecoder.decode(if (eq >= 0) pair.substring(0, eq) else pair, "UTF-8")
            val value = if (eq >= 0) URLDecoder.decode(pair.substring(eq + 1), "UTF-8") else ""
            values.putIfAbsent(name, value)
        }
        return values
    }

    private fun readLine(input: InputStream): String? {
        val bytes = java.io.ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (bytes.size() == 0) null else bytes.toString("ISO-8859-1")
            if (b == '\n'.code) break
            if (b != '\r'.code) bytes.write(b)
        }
        return bytes.toString("ISO-8859-1")
    }
}
