// Stand-in for a renamed UI-toolkit internal (text selection handle kinds).
package textui

enum class HandleKind { CURSOR, SELECTION_START, SELECTION_END }
