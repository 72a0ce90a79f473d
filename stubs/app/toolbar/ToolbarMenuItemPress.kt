// Stand-in for a text-input library's toolbar menu press event interface (renamed package): the members this app calls.
package app.toolbar

interface ToolbarMenuItemPress {
    fun getToolbarMenuItemPressName(): String
}
