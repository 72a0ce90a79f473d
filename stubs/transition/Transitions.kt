// Stand-in for the UI toolkit's enter/exit transitions (renamed transition.*): the members ViewInteropLambda uses.
package transition

enum class EnterExitState { PreEnter, Visible, PostExit }

/** A scale part of a transition: the scale and its pivot (packed transform origin). */
class Scale(val scale: Float, val transformOrigin: Long)

class TransitionData(val scale: Scale? = null)

abstract class EnterTransition

abstract class ExitTransition

class EnterTransitionImpl(val data: TransitionData) : EnterTransition()

class ExitTransitionImpl(val data: TransitionData) : ExitTransition()

/** How a transition animates; passed along only. */
interface TransitionSpec
