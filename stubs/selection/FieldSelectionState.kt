// Stand-in for a renamed UI-toolkit internal (text field selection state): the members this app calls.
package selection

import fieldtext.FieldText
import geometry.PackedPoint
import runtime.ValueState

interface FieldSelectionState {
  val draggingHandle: ValueState
  val layoutHolder: LayoutHolder?
  val offsetMapping: Mapping

  fun dragPosition(): PackedPoint?

  fun visibleText(): text.RichText?

  fun fieldValue(): FieldText

  interface Mapping {
    fun toTransformed(offset: Int): Int
  }

  interface LayoutHolder {
    val input: Input?

    fun snapshot(): Snapshot?
  }

  interface Input {
    val text: text.RichText
  }

  interface Snapshot {
    val layout: TextLayout

    fun toLocal(position: Long): Long
  }

  interface TextLayout {
    val lines: Lines

    fun lineLeft(line: Int): Float

    fun lineRight(line: Int): Float
  }

  interface Lines {
    fun lineOf(offset: Int): Int

    fun lineTop(line: Int): Float

    fun lineBottom(line: Int): Float
  }
}
