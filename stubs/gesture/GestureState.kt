// Stand-in for a renamed UI-toolkit gesture state.
package gesture

interface GestureState
