// Stand-in for a renamed UI-toolkit scope (h2.h_2); callers only pass it along.
package h2

interface h_2
