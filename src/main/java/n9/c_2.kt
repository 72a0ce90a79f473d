package n9

import java.io.File

/** A file registered with the local file server: its token [a], the file [b] and its MIME type [c]. */
class c_2(@JvmField val a: String, @JvmField val b: File, @JvmField val c: String)
