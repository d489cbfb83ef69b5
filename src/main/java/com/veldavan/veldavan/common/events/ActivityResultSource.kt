package com.veldavan.veldavan.common.events

import io.reactivex.Observable

/** An activity that passes on the results it receives (`onActivityResult`) to whoever listens. */
interface ActivityResultSource {
    val activityResultEvents: Observable<ActivityResultEvent>
}
