package app.map.zoom

class ZoomMessageViewModel(
        val text: String
) : r0.k.a()
