// An R8-merged helper (androidx.lifecycle.a_2): kind 1 holds PlaybackService's browse snapshot and pages it.
package androidx.lifecycle

import com.jalderix.nitro.queueplayer.BrowseItem
import com.jalderix.nitro.queueplayer.BrowseSection
import com.jalderix.nitro.queueplayer.BrowseSnapshot
import java.util.concurrent.atomic.AtomicReference

class a_2(val kind: Int) {
    /** The snapshot the app pushed last, or null before the first. */
    @JvmField
    val a = AtomicReference<BrowseSnapshot?>(null)

    /**
     * Page [page] of [pageSize] children of [parentId] in the current snapshot: the sections for
     * the snapshot's root id, a section's items for a section id, nothing otherwise. A pageSize of
     * 0 or less gives every child.
     */
    fun a(page: Int, pageSize: Int, parentId: String): List<BrowseItem> {
        val snapshot = a.get() ?: return emptyList()
        val children = if (parentId == snapshot.rootId) {
            snapshot.sections.map { BrowseItem(it.id, it.title, null, it.artworkUrl, false, true) }
        } else {
            b(parentId)?.items?.toList() ?: return emptyList()
        }
        if (pageSize <= 0) return children
        if (page < 0) return emptyList()
        val from = page.toLong() * pageSize
        if (from >= children.size) return emptyList()
        return children.subList(from.toInt(), minOf(from.toInt() + pageSize, children.size))
    }

    /** The section of the current snapshot with this id, or null. */
    fun b(sectionId: String): BrowseSection? = a.get()?.sections?.firstOrNull { it.id == sectionId }
}
