// Stand-in for a renamed UI-toolkit mutation priority: the same enum as w.e0_2.
package mutation

typealias MutationPriority = w.e0_2
