// Stand-in for a renamed UI-toolkit layout result: a frame, its bounds, its lane and the combined bounds.
package H

class o_2(@JvmField val frame: H_2, @JvmField val bounds: l_2, @JvmField val lane: e_2, @JvmField val combined: A0.I_2)
