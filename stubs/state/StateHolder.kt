// Stand-in for a renamed UI-toolkit state holder: the members this app reads.
package state

interface StateHolder {
    val value: Any?
}
