// Stand-in for a renamed UI-toolkit owner that a collector updates (d1.C0_2); callers only pass it along.
package d1

interface C0_2
