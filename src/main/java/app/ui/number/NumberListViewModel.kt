/*
 * Builds the row of items for an animated number: an optional header TextItem, one DigitItem per
 * digit, and comma TextItems between groups of thousands. showNumber reuses the existing
 * DigitItems from the left and pushes new digits into their subjects. It appends DigitItems when
 * the number is longer and drops surplus ones when it is shorter. The rebuilt list goes out
 * through viewModelsSubject.
 */
package app.ui.number

import androidx.databinding.BaseObservable
import app.adapter.ListItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NumberListViewModel(val header: TextItem? = null) : BaseObservable() {
    val viewModelsSubject = BehaviorSubject.createDefault<List<ListItem>>(
            if (header != null) listOf(header, DigitItem())
            else listOf(DigitItem())
    )
    val viewModels: Observable<List<ListItem>> = viewModelsSubject.hide()

    /**
     * For 198345 the emitted digits read 1, 9, 8, ',', 3, 4, 5 after any header; the ri != size -
     * 1 test keeps a six-digit number from getting a leading comma.
     */
    fun showNumber(number: Int) {
        viewModelsSubject.value?.let {
            val digits = number.toString().map { Character.getNumericValue(it) }

            val digitViewModels: MutableList<DigitItem> = mutableListOf()

            // Going from 42 to 198345, the two existing items get 1 and 9, so they stay the same
            // instances under DigitItem's reference identity; new items are then made for 8, 3, 4
            // and 5.
            it.filterIsInstance<DigitItem>()
                    .forEachIndexed { index, item ->
                        if (index < digits.size) {
                            item.numberSubject.onNext(digits[index])
                            digitViewModels.add(item)
                        }
                    }

            // The list only grows here; surplus DigitItems were already left out of
            // digitViewModels above.
            val newDigitsNeeded = digits.size > digitViewModels.size
            if (newDigitsNeeded) {
                for (i in (digitViewModels.size)until (digits.size)) {
                    digitViewModels.add(DigitItem(digits[i]))
                }
            }

            // Walking from the last digit, a separator goes after every third one
            viewModelsSubject.onNext(
                    digitViewModels
                            .reversed()
                            .mapIndexed { ri, x -> if (((ri + 1) % 3) == 0 && ri != 0  && ri != digitViewModels.size - 1) listOf(x, TextItem(",", 1)) else listOf(x) }
                            .flatten()
                            .reversed()
                            .let { if (header != null) listOf(header).plus(it) else it }
            )
        }
    }
}
