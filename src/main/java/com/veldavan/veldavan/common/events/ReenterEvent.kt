package com.veldavan.veldavan.common.events

import android.content.Intent

/** An activity being re-entered (`onActivityReenter`): the result code and data the exiting activity returned. */
data class ReenterEvent(val resultCode: Int, val data: Intent?)
