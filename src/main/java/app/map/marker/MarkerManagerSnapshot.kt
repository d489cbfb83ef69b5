package app.map.marker

import c.e.a.a.i.k.h
import java.util.concurrent.ConcurrentHashMap

internal data class MarkerManagerSnapshot(val holderMap: ConcurrentHashMap<h, BaseMarker>,
                                          val markerKeys: ConcurrentHashMap<String, h>) {
    val holders by lazy { holderMap.values.toList() }
}
