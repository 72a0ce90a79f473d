// Stand-in for a renamed UI-toolkit internal (a text range packed in a Long).
package text

class TextSpan(val packed: Long)
