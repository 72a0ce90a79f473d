// Stand-in for a renamed UI-toolkit drop target.
package transfer

interface DropTarget
