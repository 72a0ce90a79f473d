// Stand-in for a renamed UI-toolkit floating text menu: its session, actions and view.
package textmenu

import android.view.View

class FloatingMenu(
    @JvmField val session: MenuSession,
    @JvmField val primaryAction: MenuAction,
    @JvmField val secondaryAction: MenuAction,
    @JvmField val view: View,
)
