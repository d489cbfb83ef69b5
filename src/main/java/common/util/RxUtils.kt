package common.util

object RxUtils {

    // Linear interpolation: the value a fraction `progress` (0..1) of the way from `start` to `end`
    fun lerp(start: Float, end: Float, progress: Float): Float {
        return start + (end - start) * progress
    }
}
