// Stand-in for a renamed library type (queries.QueryState): holds its source.
package queries

class QueryState(val source: QuerySource)
