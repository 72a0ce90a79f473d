// Stand-in for a renamed UI-toolkit TwoWayConverter (u.o0_2): callers only pass it along.
package u

class o0_2
