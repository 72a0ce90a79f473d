// Stand-in for a renamed UI-toolkit internal (a remembered value wrapper): the members this app calls.
package runtime

interface RememberedHolder {
  fun wrapped(): Any?
}
