// Stand-in for a renamed UI-toolkit node that a collector updates (A0.y_2); callers only pass it along.
package A0

interface y_2
