// Stand-in for a renamed gradient library helper (obfuscated l7.f_2): the members this app calls.
package l7

import app.bridge.ColorStop

object f_2 {
    /**
     * The stops to render along a line of [length] px: stops without a position are spread evenly
     * between their neighbours, as CSS does.
     */
    @JvmStatic fun q(stops: ArrayList<*>, length: Float): List<Any?> {
        val list = stops.map { it as ColorStop }
        val positions = arrayOfNulls<Float>(list.size)
        for (i in list.indices) positions[i] = list[i].position
        if (positions.isNotEmpty()) {
            if (positions[0] == null) positions[0] = 0f
            if (positions[positions.size - 1] == null) positions[positions.size - 1] = 1f
        }
        var i = 0
        while (i < positions.size) {
            if (positions[i] == null) {
                val start = i - 1
                var end = i
                while (positions[end] == null) end++
                val from = positions[start]!!
                val to = positions[end]!!
                for (k in i until end) positions[k] = from + (to - from) * (k - start) / (end - start)
                i = end
            }
            i++
        }
        return list.mapIndexed { index, stop -> ColorStop(stop.color, positions[index]) }
    }
}
