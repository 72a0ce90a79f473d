// Stand-in for a renamed UI-toolkit text field layout state.
package textfield

interface LayoutState
