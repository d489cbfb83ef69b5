package app.heatmap.tile

object HeatMapModule {
    val scopeDefinition: Function1<v.a.a.c_2, v.a.c.a.a> = s0.a.i0.a.n(null, false, false, ModuleConfigurer)
}
