/*
 * Scans a run of pixel positions for the first one whose RGBA color is farther than a distance
 * threshold from the color at the run's start. It returns that position as an edge index, with two
 * fallbacks.
 */
package app.crop

import kotlin.math.pow

/**
 * threshold is compared with the Euclidean distance over four 0-255 channels. At 12.75, a single
 * channel differing by 13 counts as different, but a difference of 12 counts as similar.
 */
internal class EdgeScanner @JvmOverloads constructor(private val threshold: Double = 12.75) {
    /**
     * The first color yielded becomes the reference, and prevColor is never reassigned, so every
     * later position is compared against that first color. An empty or exhausted sequence returns
     * defaultLimit.
     */
    fun findEdge(sequence: Sequence<Int>, colorProvider: (Int) -> RgbaColor, direction: Int, defaultLimit: Int): Int {
        val iterator = sequence.iterator()
        var prevColor: RgbaColor? = null
        var hasPrev = false
        // set once a color close to the first one has been seen
        var hasSimilar = false
        while (true) {
            if (!iterator.hasNext()) return defaultLimit
            val current = iterator.next()
            val nextColor = colorProvider(current)
            if (!hasPrev) {
                hasPrev = true
                prevColor = nextColor
                continue
            }
            val rDiff = (nextColor.red - prevColor!!.red).toDouble().pow(2)
            val gDiff = (nextColor.green - prevColor.green).toDouble().pow(2)
            val bDiff = (nextColor.blue - prevColor.blue).toDouble().pow(2)
            val aDiff = (nextColor.alpha - prevColor.alpha).toDouble().pow(2)
            val distance = Math.sqrt((rDiff + gDiff + bDiff + aDiff).toDouble())
            if (prevColor != nextColor && distance > threshold) {//is a different color
                // For a top scan with direction -1: if position 1 is similar and position 2
                // differs, the result is 2. If position 1 already differs, the result is 1 + -1 =
                // 0.
                return if (current == defaultLimit) {//box is against edge
                    defaultLimit
                } else if (hasSimilar) {
                    current
                } else {
                    current + direction
                }
            }
            // A distance exactly equal to threshold counts as neither different nor similar.
            if (distance < threshold) {
                hasSimilar = true
            }
        }
    }

}
