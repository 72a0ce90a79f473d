// Stand-in for a renamed library's open file with an expiry time (app.files).
package app.files

import java.io.Closeable

class ExpiringFile(@JvmField val file: Closeable, @JvmField val expiresAt: Long)
