/*
 * Supplies an axis's optional title, its tick count and a label for each tick index, which may be
 * null.
 */
package chart.axis

interface AxisDataSource {

    /**
     * 获取轴标题，为空则不展示
     */
    fun getTitle(): String?

    /**
     * 获取刻度标签
     */
    fun getTickLabel(index: Int): String?

    /**
     * 获取轴刻度数量（既刻度标签数量）
     */
    fun getTickCount(): Int
}
