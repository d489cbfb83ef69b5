/*
 * Kept interface turning an array of optional strings into one string.
 */
package com.veldavan.dal.javascript

import androidx.annotation.Keep

@Keep
interface ValuesContract{
    fun getValue(inputs: Array<String?>): String
}
