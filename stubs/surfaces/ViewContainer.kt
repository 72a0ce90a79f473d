// Stand-in for a renamed library internal (a weakly held view group): the members this app calls.
package surfaces

import android.view.ViewGroup
import java.lang.ref.WeakReference

class ViewContainer(val viewRef: WeakReference<ViewGroup>)
