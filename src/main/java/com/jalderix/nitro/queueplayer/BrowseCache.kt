// The browse cache: kind 1 holds PlaybackService's browse snapshot and pages it.
package com.jalderix.nitro.queueplayer

import java.util.concurrent.atomic.AtomicReference

class BrowseCache(val kind: Int) {
    /** The snapshot the app pushed last, or null before the first. */
    @JvmField
    val snapshot = AtomicReference<BrowseSnapshot?>(null)

    /**
     * Page [page] of [pageSize] children of [parentId] in the current snapshot: the sections for
     * the snapshot's root id, a section's items for a section id, nothing otherwise. A pageSize of
     * 0 or less gives every child.
     */
    fun children(page: Int, pageSize: Int, parentId: String): List<BrowseItem> {
        val snapshot = this.snapshot.get() ?: return emptyList()
        val children = if (parentId == snapshot.rootId) {
            snapshot.sections.map { BrowseItem(it.id, it.title, null, it.artworkUrl, false, true) }
        } else {
            section(parentId)?.items?.toList() ?: return emptyList()
        }
        if (pageSize <= 0) return children
        if (page < 0) return emptyList()
        val from = page.toLong() * pageSize
        if (from >= children.size) return emptyList()
        return children.subList(from.toInt(), minOf(from.toInt() + pageSize, children.size))
    }

    /** The section of the current snapshot with this id, or null. */
    fun section(sectionId: String): BrowseSection? = snapshot.get()?.sections?.firstOrNull { it.id == sectionId }
}
