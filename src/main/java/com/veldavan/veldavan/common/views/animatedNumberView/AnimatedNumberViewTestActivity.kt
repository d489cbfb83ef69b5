/*
 * Demo screen that binds an AnimatedNumberView to a NumberListViewModel with a "$" text item. It
 * wires a text field that forwards typed integers to the model, then hides that field. It also
 * starts a CountUpRunnable two seconds after creation.
 */
package com.veldavan.veldavan.common.views.animatedNumberView

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.AnimatedNumberEditTextBinding as ActivityAnimatedNumberViewTestBinding
import app.ui.number.CountUpRunnable
import app.ui.number.NumberListViewModel
import app.ui.number.TextItem
import com.veldavan.veldavan.R

class AnimatedNumberViewTestActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAnimatedNumberViewTestBinding

    class NumberTextWatcher(private val viewModel: NumberListViewModel) : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty, non-numeric or out-of-range text yields null and is ignored, so typing "12a"
            // or "99999999999" leaves the shown number unchanged.
            val intOrNull = charSequence.toString().toIntOrNull()
            if (intOrNull != null) {
                this.viewModel.showNumber(intOrNull)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_animated_number_view_test)
        // The cast throws if the layout's generated binding is not this type.
        binding = contentBinding as ActivityAnimatedNumberViewTestBinding
        val viewModel = NumberListViewModel(TextItem("$"))
        binding.animatedNumberView.bind(viewModel)
        binding.editText.addTextChangedListener(NumberTextWatcher(viewModel))
        // 8 is GONE, so the watcher stays attached but the field cannot be typed into.
        binding.editText.setVisibility(8)
        Handler().postDelayed(CountUpRunnable(viewModel), 2000)
    }
}
