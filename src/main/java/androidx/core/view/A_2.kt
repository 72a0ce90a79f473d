package androidx.core.view

/**
 * R8-merged holder (its name is not an AndroidX type): [kind] says what it holds in [m]. As the
 * owner of a packager connection, [m] is the dev support manager.
 */
class A_2(@JvmField val kind: Int) {
    @JvmField
    var m: Any? = null
}
