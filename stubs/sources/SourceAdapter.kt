// Stand-in for a renamed library type (sources.SourceAdapter): holds the source it wraps.
package sources

class SourceAdapter(val source: Source)
