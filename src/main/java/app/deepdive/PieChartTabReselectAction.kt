/*
 * Tab callback: logs the model's tabName as a tab selection, then emits the model to pie chart
 * listeners.
 */
package app.deepdive

import app.avm.piechartdeepdive.PieChartDeepDiveModel

class PieChartTabReselectAction(val presenter: DeepDiveTabsPresenter, val model: PieChartDeepDiveModel) : () -> Unit {
    override fun invoke() {
        presenter.logTabSelectEvent(model.tabName)
        presenter.showPieChartSubject.onNext(model)
    }
}
