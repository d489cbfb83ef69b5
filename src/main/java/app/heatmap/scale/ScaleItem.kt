package app.heatmap.scale

import r0.k.a

class ScaleItem(val color: Int, val text: String) : a()
