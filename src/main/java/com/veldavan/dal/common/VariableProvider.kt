/*
 * A contract for types that expose a mutable map of named values.
 */
package com.veldavan.dal.common

import androidx.annotation.Keep

@Keep
interface VariableProvider {
    val variables: HashMap<String, Any>
}
