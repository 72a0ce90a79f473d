// Stand-in for a renamed UI-toolkit internal (a semantics property receiver): the members this app calls.
package app.semantics

class SemanticsReceiver {
    val properties = HashMap<String, Any?>()
}
