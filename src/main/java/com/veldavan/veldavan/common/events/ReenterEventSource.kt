package com.veldavan.veldavan.common.events

import io.reactivex.Observable

/** An activity that passes on its re-entries (`onActivityReenter`) to whoever listens. */
interface ReenterEventSource {
    fun reenterEvents(): Observable<ReenterEvent>
}
