// Stand-in for a renamed UI-toolkit internal (which side a mapped offset sticks to).
package fields

enum class WedgeAffinity { START, END }
