/*
 * Lets the user switch a default text size on or off. While it is off, a seek bar scales a sample
 * text, and every choice is stored through FontSizeViewModel. Subclasses supply the views, and any
 * null view is skipped. onViewCreated first captures the sample text's laid-out pixel size, then
 * applies the stored state and attaches listeners. Each later change rescales the sample from that
 * captured size.
 */
package fontsize

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class FontSizeBaseFragment : Fragment() {
    val viewModel by viewModel<FontSizeViewModel>()
    private var fontSizeBase: Float? = 0f
    val actionBar by lazy { (activity as? AppCompatActivity)?.supportActionBar }

    abstract val seekBar: SeekBar?
    abstract val fontSizeText: TextView?
    abstract val disableLayout: ConstraintLayout?
    abstract val enableLayout: ConstraintLayout?
    abstract val disableIcon: ImageView?
    abstract val enableIcon: ImageView?
    abstract val minLabel: TextView?
    abstract val maxLabel: TextView?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The size is captured before any rescale so that scaling does not compound. It is null
        // when there is no sample view, and then updateTextSize does nothing.
        fontSizeBase = fontSizeText?.textSize
        applyFontSizeState(viewModel.isDefaultEnabled)
        setupDisableButton()
        setupEnableButton()
        setupSeekBar()
    }

    private fun applyFontSizeState(enabled: Boolean) {
        // With the default on, the stored size goes back to 100, so the bar below lands on step 0.
        viewModel.resetToDefault()
        updateSeekBarProgress()
        updateVisibility(enabled)
        updateTextSize()
    }

    private fun setupDisableButton() {
        // Mode 0 turns the default size off, and mode 1 turns it on.
        disableLayout?.setOnClickListener(FontSizeClickListener(this@FontSizeBaseFragment, 0))
    }

    private fun setupEnableButton() {
        enableLayout?.setOnClickListener(FontSizeClickListener(this@FontSizeBaseFragment, 1))
    }

    private fun setupSeekBar() {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This also runs when the bar is moved from code, so setting it from stored state
                // writes the percent back, rounded to a whole step.
                viewModel.setProgress(progress)
                updateTextSize()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun updateSeekBarProgress() {
        seekBar?.progress = viewModel.getProgress()
    }

    private fun updateVisibility(enabled: Boolean) {
        enableIcon?.isVisible = enabled
        disableIcon?.isVisible = !enabled
        // While the default is on, the slider and its labels stay disabled.
        maxLabel?.isEnabled = !enabled
        minLabel?.isEnabled = !enabled
        seekBar?.isEnabled = !enabled
    }

    private fun updateTextSize() {
        fontSizeBase?.let {
            // textSize reads pixels but the setter takes sp, so the base is divided by
            // scaledDensity first. For example, 42px at density 3 is 14sp, and at 120% it becomes
            // 16.8sp.
            val fontSizeTextSizePx = it / resources.displayMetrics.scaledDensity
            val currentFontScale = viewModel.getFontScale()
            fontSizeText?.textSize = fontSizeTextSizePx * currentFontScale
        }
    }

    private fun enableDefaultFontSize(v: View?) {
        viewModel.setDefaultEnabled(true)
        applyFontSizeState(viewModel.isDefaultEnabled)
    }

    private fun disableDefaultFontSize(v: View?) {
        viewModel.setDefaultEnabled(false)
        applyFontSizeState(viewModel.isDefaultEnabled)
    }

    /**
     * Any mode other than 1 disables the default.
     */
    class FontSizeClickListener(private val receiver: FontSizeBaseFragment, private val mode: Int) :
        View.OnClickListener {
        override fun onClick(view: View) {
            if (mode == 1) {
                receiver.enableDefaultFontSize(view)
            } else {
                receiver.disableDefaultFontSize(view)
            }
        }
    }
}
