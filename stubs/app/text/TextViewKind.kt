// Stand-in for a renamed text-view library enum (app.text.TextViewKind): the two kinds of text view PlaybackJob 3 tells apart.
package app.text

enum class TextViewKind {
  EDIT_TEXT,
  TEXT_VIEW,
}
