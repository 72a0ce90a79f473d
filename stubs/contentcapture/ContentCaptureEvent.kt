// Stand-in for a renamed UI-toolkit internal (a content capture event): the members this app calls.
package contentcapture

class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ContentChangeType,
    val structure: Any?,
)

enum class ContentChangeType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR,
}
