// Stand-in for a renamed library type (input.InputConnectionHost): the member TaskDispatcher kind 27 reads.
package input

import android.view.View

class InputConnectionHost(val view: View)
