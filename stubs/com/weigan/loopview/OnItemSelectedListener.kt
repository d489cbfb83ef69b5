// Stands in for com.weigan.loopview.OnItemSelectedListener of the LoopView library (not served):
// told the index of the item a LoopView settles on.
package com.weigan.loopview

interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
