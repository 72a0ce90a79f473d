// Stand-in for a renamed UI-toolkit item (h0.k); callers only pass it along.
package h0

interface k
