// Stand-in for the kind of text view a UI-toolkit text classifier serves.
package app.text

enum class TextViewKind { EDIT_TEXT, TEXT_VIEW }
