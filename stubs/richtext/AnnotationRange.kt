// Stand-in for a renamed UI-toolkit annotated-string range: the members this app reads.
package richtext

interface AnnotationRange {
    val item: Any?
}
