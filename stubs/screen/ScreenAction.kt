// Stand-in for react-native-screens' fragment operation base (renamed package): the members this app calls.
package screen

import executor.ScreenExecutor
import v2.N_2

/** One change to apply to a stack's fragment manager. */
abstract class ScreenAction {
    abstract fun apply(fragmentManager: N_2, executor: ScreenExecutor)
}
