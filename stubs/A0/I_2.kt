// Stand-in for a renamed UI-toolkit pair of a size and bounds.
package A0

class I_2(@JvmField val size: Tb.h_2, @JvmField val bounds: H.l_2)
