// Stand-in for Ktor's range comparator (Na.G_2): orders ranges by start.
package Na

class G_2 : Comparator<LongRange> {
    override fun compare(a: LongRange, b: LongRange): Int = a.first.compareTo(b.first)
}
