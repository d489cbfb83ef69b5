/*
 * Kept interface turning one optional input string into a result string.
 */
package com.veldavan.dal.javascript

import androidx.annotation.Keep

@Keep
interface ValueContract{
    fun getValue(input : String?): String
}
