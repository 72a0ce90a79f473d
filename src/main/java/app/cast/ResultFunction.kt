/*
 * Puts two unrelated functions behind one Function1, chosen by kind. Kind 0 asks a remote media
 * client to act on the queue item at index first, with second passed along. It returns the
 * enqueued request, a not-ready result, or null. Any other kind appends the selection outline of
 * the text range first..second to the target path, moved down by the layout's top, and returns
 * Unit.
 */
package app.cast

import android.graphics.Path
import castclient.QueueItemRequest
import castclient.RemoteMediaClientHolder
import checks.InlineChecks
import graphics.PathHelpers
import graphics.PlatformPath
import textlayout.LayoutResult
import threading.ThreadChecks

/**
 * Function selected by [kind]: a queue request on a remote media client,
 * or adding the selection path of a text range to a path.
 */
internal class ResultFunction(
    val first: Int,
    val second: Int,
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? = when (kind) {
        0 -> {
            val session = target as ChromecastSession
            val client = arg0 as RemoteMediaClientHolder
            val itemId = session.getItemIdAt(first)
            // 0: no queue item for this index.
            if (itemId == 0) {
                null
            } else {
                // The index lookup above runs before the thread check, so a missing item returns
                // null on any thread.
                ThreadChecks.checkMainThread()
                if (!client.isReady()) {
                    RemoteMediaClientHolder.notReadyResult()
                } else {
                    val request = QueueItemRequest(client, itemId, second)
                    RemoteMediaClientHolder.enqueue(request)
                    request
                }
            }
        }
        else -> {
            val targetPath = target as PlatformPath
            val layoutResult = arg0 as LayoutResult
            val paragraph = layoutResult.paragraph
            val start = layoutResult.toLocalIndex(first)
            val end = layoutResult.toLocalIndex(second)
            val text = paragraph.text
            // After conversion to paragraph-local indexes the range must hold 0 <= start <= end <=
            // text length.
            if (!(start in 0..end && end <= text.length)) {
                InlineChecks.fail("start($start) or end($end) is out of range [0..${text.length}], or start > end!")
            }
            val selectionPath = Path()
            paragraph.textLayout.layout.getSelectionPath(start, end, selectionPath)
            // Top padding shifts only a non-empty path, so an empty selection adds nothing.
            if (paragraph.textLayout.topPadding != 0 && !selectionPath.isEmpty) {
                selectionPath.offset(0f, paragraph.textLayout.topPadding.toFloat())
            }
            val path = PlatformPath(selectionPath)
            val top = layoutResult.top
            // Packs x = 0 into the high 32 bits and the float bits of top into the low 32 bits, so
            // the translation moves the path only vertically.
            val offset = (0f.toRawBits().toLong() shl 32) or
                (top.toRawBits().toLong() and 0xffffffffL)
            path.translate(offset)
            PathHelpers.addPath(targetPath, path)
            Unit
        }
    }
}
