// Stand-in for a renamed UI-toolkit scope that a text-input session runs in (d1.v0_2); callers only pass it along.
package d1

interface v0_2
