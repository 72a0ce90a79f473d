// Stand-in for a renamed UI-toolkit compiled lambda: one entry action of a floating text menu.
package textmenu

import contextmenu.ContextMenuData

class MenuAction(
    @JvmField val controller: FloatingMenuController,
    @JvmField val content: ContextMenuData,
    @JvmField val kind: Int,
)
