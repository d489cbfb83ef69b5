package app.gallery.grid

/**
 * Generates image ids and transition names for gallery photo positions.
 */
object TransitionIds {

  /**
   * Offsets the name's hash by position, e.g. positions 2 and 3 give consecutive ids.
   */
  fun generateImageIdForPosition(position: Int, name: String? = null): Int {
    return (name ?: "propertyImageView").hashCode() + position
  }

  /**
   * Position 2 with index 1 gives "transition:propertyImage2|1"; without index,
   * "transition:propertyImage2".
   */
  fun generateImageTransitionIdForPosition(position: Int, index: Int? = null, baseName: String? = null): String {
    val suffix = if (index != null) "|" + index else ""
    return (baseName ?: "transition:propertyImage") + (position.toString()) + suffix
  }

}
