// Stand-in for a renamed UI-toolkit sheet state: the members this app calls.
package app.screens

class l6_2(
    /** (m6_2) -> Boolean: whether the sheet may move to a value. */
    @JvmField val d: Function1<Any?, Any?>,
) {
    @JvmField
    var g: u.z_2? = null

    @JvmField
    var h: u.z_2? = null
}
