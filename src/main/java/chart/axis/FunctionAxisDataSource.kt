/*
 * Returns the title and tick count fixed at construction, and builds each tick label on demand by
 * calling the supplied function with the tick index.
 */
package chart.axis

/**
 * 提供轴的数据，刻度标签个数与刻度标签内容通过函数提供
 */
class FunctionAxisDataSource(
    private val title: String?,
    private val tickCount: Int,
    private val tickLabelFunc: (Int) -> String
) : AxisDataSource {

    override fun getTitle(): String? {
        return title
    }

    override fun getTickLabel(index: Int): String {
        return tickLabelFunc(index)
    }

    override fun getTickCount(): Int {
        return tickCount
    }
}
