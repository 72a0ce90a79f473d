// Stand-in for a renamed UI-toolkit internal (an effect event).
package effects

interface EffectEvent
