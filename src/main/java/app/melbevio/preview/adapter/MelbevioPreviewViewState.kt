/*
 * Wraps the building being shown; null means none has been presented.
 */
package app.melbevio.preview.adapter

data class MelbevioPreviewViewState(
    val presentedBuilding: PreviewSource?
)
