package app.databinding3

import androidx.room.TypeConverter
import java.util.Date

/** Room type converter: [Date] columns are stored as epoch milliseconds. */
object DateConverter {
    /**
     * The inverse of toTimestamp: the stored epoch milliseconds become the same instant again.
     */
    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    @JvmStatic
    fun toTimestamp(date: Date): Long = date.time
}
