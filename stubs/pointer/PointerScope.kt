// Stand-in for a renamed UI-toolkit pointer input scope.
package pointer

interface PointerScope
