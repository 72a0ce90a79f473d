// Stand-in for a renamed UI-toolkit pointer input scope.
package ui

interface PointerScope
