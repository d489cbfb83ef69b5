package com.veldavan.veldavan.common.dialog

import android.view.View
import app.adapter.ClassMatchDelegate
import app.adapter.ListItem
import app.adapter.ViewBinder

/**
 * Pairs an item class with the view class that shows it, as the adapter delegate of a dialog's list.
 */
infix fun <TModel : ListItem, TView> Class<TModel>.pairTo(viewClass: Class<TView>): ClassMatchDelegate<TModel, TView>
        where TView : ViewBinder<TModel>, TView : View = ClassMatchDelegate(this, viewClass)
