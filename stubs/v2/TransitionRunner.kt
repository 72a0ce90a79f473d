// Stand-in for a renamed view-transition runner (v2.TransitionRunner): the host whose view it animates and the state to apply.
package v2

import android.view.View

class TransitionRunner(val host: Host, val targetState: Any?) {
    class Host(var view: View?)
}
