/*
 * Runs the LIKE query that RecentSearchDaoImpl.find prepares and maps every matching row to a
 * RecentSearch for the returned Single. call queries the DAO's database, resolves all column
 * indexes up front, and converts each row's stored forms back into objects: the enum name, the
 * timestamp and the GeoJSON text. The statement arrives already bound with the pattern and limit,
 * and this callable owns it until finalize releases it. As a result, a Single that is subscribed
 * more than once can rerun the same query.
 */
package app.recentsearch

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.databinding3.DateConverter
import app.databinding3.GeoJsonConverter
import com.veldavan.dal.search.RecentSearch
import com.veldavan.dal.search.RecentSearchType
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable

/**
 * Runs [_statement] and maps every resulting row to a [RecentSearch]
 */
class FindCallable(val dao: RecentSearchDaoImpl, val _statement: RoomSQLiteQuery) : Callable<List<RecentSearch>> {
    public override fun call(): List<RecentSearch> {
        val _cursor: Cursor = DBUtil.query(dao.__db, _statement, false)
        try {
            // Every index is resolved before iteration. If the result lacks any expected column,
            // the call throws before any row is mapped.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfDisplayAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "display_address")
            val _cursorIndexOfLatitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude")
            val _cursorIndexOfFiltersTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "filters_title")
            val _cursorIndexOfFilterItemsJSON: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "filter_items")
            val _cursorIndexOfAddressId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id")
            val _cursorIndexOfPlaceId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id")
            val _cursorIndexOfImgPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path")
            val _cursorIndexOfCreatedDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "created_date")
            val _cursorIndexOfGeoJsonBoundary: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                    "geojson_boundary")
            // Preallocated to the cursor's row count, which is at most the bound limit.
            val _result: MutableList<RecentSearch> = ArrayList<RecentSearch>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: RecentSearch
                _item = RecentSearch()
                _item.id = _cursor.getLong(_cursorIndexOfId)
                val _tmp: String?
                _tmp = _cursor.getString(_cursorIndexOfType)
                // The stored name must be non-NULL and match a RecentSearchType constant.
                // Otherwise !! or valueOf throws and no list is returned.
                _item.type = RecentSearchType.valueOf(_tmp!!)
                val _tmp_1: String?
                _tmp_1 = _cursor.getString(_cursorIndexOfDisplayAddress)
                _item.displayAddress = _tmp_1
                val _tmp_2: Double
                _tmp_2 = _cursor.getDouble(_cursorIndexOfLatitude)
                _item.latitude = _tmp_2
                val _tmp_3: Double
                _tmp_3 = _cursor.getDouble(_cursorIndexOfLongitude)
                _item.longitude = _tmp_3
                val _tmp_4: String?
                _tmp_4 = _cursor.getString(_cursorIndexOfFiltersTitle)
                _item.filtersTitle = _tmp_4
                val _tmp_5: String?
                _tmp_5 = _cursor.getString(_cursorIndexOfFilterItemsJSON)
                _item.filterItemsJSON = _tmp_5
                val _tmp_6: Long?
                if (_cursor.isNull(_cursorIndexOfAddressId)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfAddressId)
                }
                _item.addressId = _tmp_6
                val _tmp_7: String?
                _tmp_7 = _cursor.getString(_cursorIndexOfPlaceId)
                _item.placeId = _tmp_7
                val _tmp_8: String?
                _tmp_8 = _cursor.getString(_cursorIndexOfImgPath)
                _item.imgPath = _tmp_8
                val _tmp_9: Long
                // The timestamp is read as a long and converted with the same DateConverter that
                // encoded it on insert.
                _tmp_9 = _cursor.getLong(_cursorIndexOfCreatedDate)
                val _tmp_10: Date = DateConverter.fromTimestamp(_tmp_9)
                _item.createdDate = _tmp_10
                val _tmp_11: String?
                _tmp_11 = _cursor.getString(_cursorIndexOfGeoJsonBoundary)
                // The GeoJSON boundary text is parsed back into a map through GeoJsonConverter.
                val _tmp_12: HashMap<String, Any>? = GeoJsonConverter.toHashMap(_tmp_11)
                _item.geoJsonBoundary = _tmp_12
                _result.add(_item)
            }
            return _result
        } finally {
            // The finally block closes the cursor whether mapping succeeds or throws.
            _cursor.close()
        }
    }

    /**
     * Release happens only at garbage collection rather than after call(), so the bound statement
     * stays usable for repeated subscriptions.
     */
    fun finalize() {
        _statement.release()
    }
}
