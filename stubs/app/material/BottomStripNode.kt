// Stand-in for a renamed UI-toolkit internal (a bottom border drawing node): the members this app calls.
package app.material

import app.graphics.OutlineShape
import java.util.function.Supplier

class BottomStripNode(val thickness: Supplier<Any?>, val shape: OutlineShape?)
