/*
 * Pairs a `TimerState` with an optional response, which defaults to null.
 */
package app.wrappers.timer

data class TimerResponse<out TResponse>(
    val state: TimerState,
    val response: TResponse? = null
)
