// Stand-in for a renamed UI-toolkit internal (an annotated text range): the members this app calls.
package text

class AnnotatedRange(val item: Any?, val start: Int, val end: Int)
