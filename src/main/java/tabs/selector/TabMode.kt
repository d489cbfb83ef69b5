/*
 * Display modes for a tab selector; each tab copies its selector's mode.
 */
package tabs.selector

enum class TabMode {
    LARGE,
    SMALL,
    SMALL_TEXT,
    DOTS
}
