package app.util

/**
 * Picks [count] items spread evenly over the list, keeping the first and the last
 * (e.g. 360 monthly payments reduced to 10 bars); a list no longer than [count] is returned whole.
 */
fun <T> List<T>.reduceTo(count: Int): List<T> {
    if (count <= 0) return emptyList()
    if (size <= count) return this
    if (count == 1) return listOf(first())
    val step = (size - 1).toDouble() / (count - 1)
    return (0 until count).map { this[Math.round(it * step).toInt()] }
}
