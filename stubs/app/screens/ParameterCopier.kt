// Stand-in for a server library's merged lambda (renamed app.screens.ParameterCopier): the members this app calls.
package app.screens

import builders.ValuesBuilder

/** Copies each name with all its values into [builder] (kinds 5 and 6 alike). */
class ParameterCopier(
    @JvmField val kind: Int,
    @JvmField val builder: ValuesBuilder,
) : (String, List<String>) -> Unit {
    override fun invoke(name: String, values: List<String>) {
        builder.appendAll(name, values)
    }
}
