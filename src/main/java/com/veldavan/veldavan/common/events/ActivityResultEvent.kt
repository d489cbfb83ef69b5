package com.veldavan.veldavan.common.events

import android.content.Intent

/** One result an activity received: the request it answers, its result code and its data. */
data class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
