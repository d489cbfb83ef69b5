/*
 * Lists the two outcomes a timer can report: late or complete.
 */
package app.wrappers.timer

enum class TimerState {
    LATE,
    COMPLETE
}
