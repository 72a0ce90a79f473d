// Stand-in for a renamed UI-toolkit internal (a bar's parameters): the members this app calls.
package controls

class BarContent(val padding: Any?, val items: (Any?, Any?, Any?) -> Any?)
