/*
 * Binds one coordinate-based property row to a PropertyDetailsPresenter. Each TextView found in
 * the row subscribes to one presenter stream, and the subscriptions are collected in the holder's
 * disposables. The image views reach bindImages through the PreviewImageViews interface. The
 * listing-status label shows only for inactive listings, and its text colour comes from
 * titleColorIdStream on the main thread. A tap on the row passes the presenter's fullDetails to
 * its selectAction.
 */
package app.melbevio.preview.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.veldavan.veldavan.R.id as ViewIds
import app.rx.observeOnMain
import app.ui.util.bindTo
import io.reactivex.rxkotlin.addTo
import app.util.bindImages

class AbstractPropertyViewHolder(view: View) : MelbeVioViewHolder(view), PreviewImageViews {

    private var addressLineOneLabel = view.findViewById<TextView>(ViewIds.addressLineOneLabel)
    private var addressLineTwoLabel = view.findViewById<TextView>(ViewIds.addressLineTwoLabel)
    override val mainImageView: ImageView = view.findViewById(ViewIds.mainImageView)
    override val mlsAttributionImageView: ImageView = view.findViewById(ViewIds.mlsAttributionImageView)
    override val mapPinImageView: ImageView = view.findViewById(ViewIds.mapPinImageView)
    override val imageSpinner: ProgressBar = view.findViewById(ViewIds.imageSpinner)
    private var bedsLabel = view.findViewById<TextView>(ViewIds.bedsLabel)
    private var bathsLabel = view.findViewById<TextView>(ViewIds.bathsLabel)
    private var glaLabel = view.findViewById<TextView>(ViewIds.glaLabel)
    private var propertyTypeLabel = view.findViewById<TextView>(ViewIds.propertyTypeLabel)
    private var avmLabel = view.findViewById<TextView>(ViewIds.avmLabel)
    private var listingStatusLabel = view.findViewById<TextView>(ViewIds.listingStatusLabel)
    private var priceLabel = view.findViewById<TextView>(ViewIds.priceLabel)

    /**
     * The base bind runs first, and only then are this row's subscriptions added to disposables.
     */
    override fun bind(presenter: PropertyDetailsPresenter) {
        super.bind(presenter)
        // Properties
        disposables.addAll(
                addressLineOneLabel.bindTo(presenter.streetAddressStream),
                addressLineTwoLabel.bindTo(presenter.addressTextStream),
                listingStatusLabel.bindTo(presenter.listingStatusStream),
                priceLabel.bindTo(presenter.listPriceStream),
                propertyTypeLabel.bindTo(presenter.propertyTypeStream),
                bedsLabel.bindTo(presenter.bedsStream),
                bathsLabel.bindTo(presenter.bathsStream),
                glaLabel.bindTo(presenter.sqftStream),
                avmLabel.bindTo(presenter.priceStream)
        )

        // isActive is read once per bind, so a later change in listing state shows only after the
        // row is bound again.
        listingStatusLabel.visibility = if (presenter.isActive) View.GONE else View.VISIBLE
        // Each emitted value goes straight to setTextColor as a colour. observeOnMain keeps that
        // call on the main thread, which Android views require.
        val titleColorDisposable = presenter.titleColorIdStream.observeOnMain().subscribe({ label -> listingStatusLabel.setTextColor(label) })
        titleColorDisposable.addTo(disposables)

        bindImages(presenter, disposables)

        // This replaces the listener from any earlier bind, so a recycled row acts on the new
        // presenter.
        rootView.setOnClickListener(AbstractPropertyClickListener(presenter))
    }

    /**
     * Keeps the presenter, not its details, so fullDetails is read when the click happens.
     */
    private class AbstractPropertyClickListener constructor(
            private val presenter: PropertyDetailsPresenter) : View.OnClickListener {
        override fun onClick(v: View) {
            presenter.selectAction.invoke(presenter.fullDetails)
        }
    }
}
