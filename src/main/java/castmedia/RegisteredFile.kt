package castmedia

import java.io.File

/** A file registered with the local file server: its [token], the [file] and its MIME type [mimeType]. */
class RegisteredFile(@JvmField val token: String, @JvmField val file: File, @JvmField val mimeType: String)
