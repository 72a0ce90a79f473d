// Stand-in for a renamed UI-toolkit internal (an effect with its event handler): the members this app calls.
package effects

class EffectEntry(val onEvent: (EffectEvent) -> Any?)
