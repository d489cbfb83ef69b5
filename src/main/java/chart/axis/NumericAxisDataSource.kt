package chart.axis

/**
 * 数字区间的轴，刻度标签根据最大值最小值自动连续填充
 */
abstract class NumericAxisDataSource(): AxisDataSource{

    /**
     * Ticks are spread evenly from min to max: min 0, max 100 and five ticks give 0, 25, 50, 75,
     * 100.
     */
    override fun getTickLabel(index: Int): String {
        val tickCount = getTickCount() - 1
        // One tick shows the minimum, which avoids dividing by zero.
        return if (tickCount == 0) {
            formatLabel(getMinValue().toDouble(), index)
        } else {
            // multiply before dividing, so that the last tick lands exactly on the maximum
            val value = (getMaxValue() - getMinValue()).toDouble() * index / tickCount + getMinValue()
            formatLabel(value, index)
        }
    }

    /**
     * 获取最大值
     */
    abstract fun getMaxValue():Long

    /**
     * 获取最小值
     */
    abstract fun getMinValue():Long

    /**
     * 将数值转换为字符串
     */
    abstract fun formatLabel(value: Double, index: Int):String

}
