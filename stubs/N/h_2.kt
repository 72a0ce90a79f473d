// Stand-in for a renamed UI-toolkit handler (N.h_2); callers only pass it along.
package N

interface h_2
