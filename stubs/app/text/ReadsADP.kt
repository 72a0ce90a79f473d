// Stand-in for a renamed UI-toolkit internal (a state record with its previous value): the members this app calls.
package app.text

class ReadsADP(val previousValueRecord: Any?) {
    fun copyWithKey(record: Any?): ReadsADP = ReadsADP(record)
}
