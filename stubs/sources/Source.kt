// Stand-in for a renamed library type (sources.Source): TaskDispatcher kind 2 only wraps it.
package sources

interface Source
