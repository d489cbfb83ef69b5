package com.app.client.feature.screens.cards.model

import androidx.databinding.BaseObservable

/**
 * The model of a screen that is one card holding a list (fragment_save_on_expenses): its binding observes it
 * as a whole.
 */
open class CardListModel : BaseObservable()
