// Stand-in for Ktor's LocalFileContent (ab.b_2): a file sent as the response body with its content type.
package ab

import java.io.File

class b_2(@JvmField val file: File, @JvmField val contentType: D8.b_2)
