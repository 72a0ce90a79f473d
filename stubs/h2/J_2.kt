// Stand-in for a renamed UI-toolkit scope (h2.J_2); callers only pass it along.
package h2

interface J_2
