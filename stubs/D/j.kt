// Stand-in for a renamed UI-toolkit interaction (D.j); callers only pass it along.
package D

interface j
