// Stand-in for a renamed UI-toolkit context-menu content.
package contextmenu

interface ContextMenuData
