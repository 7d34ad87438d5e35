package unnamed

/**
 * Function forms of the p2dp and s2px properties in Density.kt.
 */
fun Float.getP2dp(): Float = p2dp

fun Float.getS2px(): Float = s2px
