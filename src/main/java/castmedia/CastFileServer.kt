package castmedia

import com.jalderix.nitro.queueplayer.QueuePlayerCoroutine
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The local file server for the cast receiver: a file registered here gets a token, and a GET with
 * `?token=...` answers with that file (QueuePlayerCoroutine's last case).
 */
class CastFileServer {
    /** The registered files by token. */
    @JvmField
    val registry: FileRegistry = FileRegistry()

    private var server: ib.EmbeddedServer? = null

    /** Starts listening on [host] if not yet; returns the port. */
    @Synchronized
    fun start(host: String): Int {
        val running = server ?: ib.EmbeddedServer(0, host, QueuePlayerCoroutine(this, null, 29)).start()
        server = running
        return running.localPort
    }

    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }

    /** Registers [file] to be served as [mimeType]; returns its token. */
    fun register(file: File, mimeType: String): String {
        val token = UUID.randomUUID().toString()
        registry.m[token] = RegisteredFile(token, file, mimeType)
        return token
    }
}

/** The token -> entry map. */
class FileRegistry {
    @JvmField
    val m: ConcurrentHashMap<Any?, Any?> = ConcurrentHashMap()
}
