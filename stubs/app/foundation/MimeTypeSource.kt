// Stand-in for a renamed UI-toolkit internal (a drop target's accepted media types).
package app.foundation

fun interface MimeTypeSource {
    fun invoke(): Any?
}
