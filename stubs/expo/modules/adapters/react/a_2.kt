// Stand-in for an R8-merged lookup function class (expo.modules.adapters.react.a_2): the constructor this app calls.
package expo.modules.adapters.react

/** Lookup number [kind]. */
class a_2(val kind: Int)
