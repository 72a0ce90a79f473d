// Stand-in for the UI toolkit's owner view (renamed platform.OwnerView): the members ViewInteropLambda reads.
package platform

import android.view.ViewGroup
import draganddrop.DragAndDropCoordinator

class OwnerView(val androidViewsHandler: ViewGroup?, val dragAndDropManager: DragAndDropCoordinator)
