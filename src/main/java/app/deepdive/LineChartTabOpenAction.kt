/*
 * Tab callback: logs the model's tabName as a tab selection, then emits the model to line chart
 * listeners.
 */
package app.deepdive

import app.linechart.LineChartDeepDiveModel

class LineChartTabOpenAction(val presenter: DeepDiveTabsPresenter, val model: LineChartDeepDiveModel) : () -> Unit {
    override fun invoke() {
        presenter.logTabSelectEvent(model.tabName)
        presenter.showLineChartSubject.onNext(model)
    }
}
