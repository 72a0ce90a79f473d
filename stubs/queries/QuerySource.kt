// Stand-in for a renamed library type (queries.QuerySource): TaskDispatcher kind 21 only wraps it.
package queries

interface QuerySource
