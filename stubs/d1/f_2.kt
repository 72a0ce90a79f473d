// Stand-in for the UI toolkit's AccessibilityManager (d1.f_2); callers only pass it along.
package d1

interface f_2
