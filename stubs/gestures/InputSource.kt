// Stand-in for a renamed UI-toolkit mutation priority as this package names it: the same enum as w.e0_2.
package gestures

typealias InputSource = w.e0_2
