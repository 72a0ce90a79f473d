// Stand-in for a renamed UI-toolkit internal (an edit applied to a buffer).
package app.input

import app.editing.EditingBuffer

interface EditCommand {
    fun applyTo(buffer: EditingBuffer)
}
