/*
 * Binds one unit row of a building preview to a PropertyDetailsPresenter. Each label subscribes to
 * its presenter stream, with the unit label in place of the address lines that
 * AbstractPropertyViewHolder binds. The subscriptions are collected in disposables. Images go
 * through bindImages, with this holder serving as the PreviewImageViews, and a tap on the row
 * forwards the presenter's fullDetails to selectAction.
 */
package app.melbevio.preview.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.veldavan.veldavan.R.id as ViewIds
import app.ui.util.bindTo
import app.util.bindImages

class UnitViewHolder(view: View) : MelbeVioViewHolder(view), PreviewImageViews {

    override val mainImageView: ImageView = view.findViewById(ViewIds.mainImageView)
    override val mlsAttributionImageView: ImageView = view.findViewById(ViewIds.mlsAttributionImageView)
    override val mapPinImageView: ImageView = view.findViewById(ViewIds.mapPinImageView)
    override val imageSpinner: ProgressBar = view.findViewById(ViewIds.imageSpinner)

    private val unitLabel = view.findViewById<TextView>(ViewIds.unitLabel)
    private val listingStatusLabel = view.findViewById<TextView>(ViewIds.listingStatusLabel)
    private val priceLabel = view.findViewById<TextView>(ViewIds.priceLabel)
    private val propertyTypeLabel = view.findViewById<TextView>(ViewIds.propertyTypeLabel)
    private val bedsLabel = view.findViewById<TextView>(ViewIds.bedsLabel)
    private val bathsLabel = view.findViewById<TextView>(ViewIds.bathsLabel)
    private val glaLabel = view.findViewById<TextView>(ViewIds.glaLabel)
    private val avmLabel = view.findViewById<TextView>(ViewIds.avmLabel)

    override fun bind(presenter: PropertyDetailsPresenter) {
        // The base bind runs before this row's subscriptions are added to disposables.
        super.bind(presenter)

        // Properties
        disposables.addAll(
                unitLabel.bindTo(presenter.unitStream),
                listingStatusLabel.bindTo(presenter.listingStatusStream),
                priceLabel.bindTo(presenter.listPriceStream),
                propertyTypeLabel.bindTo(presenter.propertyTypeStream),
                bedsLabel.bindTo(presenter.bedsStream),
                bathsLabel.bindTo(presenter.bathsStream),
                glaLabel.bindTo(presenter.sqftStream),
                avmLabel.bindTo(presenter.priceStream)
        )

        // Status shows only for inactive listings and is read once per bind. Unlike the coordinate
        // row, its text colour is not bound to any stream.
        listingStatusLabel.visibility = if (!presenter.isActive) View.VISIBLE else View.GONE

        bindImages(presenter, disposables)

        // This replaces any listener from an earlier bind, so a recycled row acts on its new
        // presenter.
        rootView.setOnClickListener(UnitClickListener(presenter))
    }

    /**
     * Keeps the presenter rather than its details, so fullDetails is read at click time.
     */
    private class UnitClickListener constructor(
            private val presenter: PropertyDetailsPresenter) : View.OnClickListener {
        override fun onClick(v: View) {
            presenter.selectAction.invoke(presenter.fullDetails)
        }
    }
}
