// Stand-in for a renamed UI-toolkit compiled lambda that reads a state holder's value.
package reads

import state.StateHolder

class StateReader(private val holder: StateHolder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = holder.value
}
