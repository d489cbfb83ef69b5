/*
 * Kept interface turning an optional min and max into one string.
 */
package com.veldavan.dal.javascript

import androidx.annotation.Keep

@Keep
interface MinMaxContract{
    fun getValue(min : String?, max : String?): String
}
