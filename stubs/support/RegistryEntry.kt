// Stand-in for a renamed UI-toolkit saveable-state registry entry: a holder, its restored values and its registry.
package support

import saving.StateHolder
import saving.StateRegistry

class RegistryEntry(@JvmField val holder: StateHolder, @JvmField val restored: Map<*, *>, @JvmField val registry: StateRegistry)
