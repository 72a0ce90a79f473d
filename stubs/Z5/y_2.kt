// Stand-in for a UI-toolkit layout parent type (Z5.y_2): callers only pass it along, so it has no members.
package Z5

class y_2
