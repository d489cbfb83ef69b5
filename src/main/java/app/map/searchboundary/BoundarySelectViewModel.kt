package app.map.searchboundary

class BoundarySelectViewModel(val onSelect : () -> Unit): r0.k.a()
