// Stand-in for a renamed UI-toolkit internal (a MIME type for drag and drop): the members this app calls.
package app.content

class MediaType(val value: String) {
    companion object {
        @JvmField val ANY = MediaType("*/*")
    }
}
