/*
 * Shows sport logo strips that scroll only under program control, with the scroll distances
 * derived from the measured width of sportTopImageView. The binding is built from the inflated
 * layout while the view is constructed. Init then reads the compact styleable flag: if it is set,
 * both strips jump straight to their destinations; otherwise only the bottom strip gets a starting
 * offset. startAnimations, called from a coroutine, waits one second and then animates both strips
 * over three seconds. onAnimationEnd is handed to the bottom strip's animation. Both destinations
 * are lazy and are first read inside posted runnables.
 */
package com.zendevex.tvasports.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.AnimatedLogosBinding
import com.nurun.tva_sports.R
import kotlinx.coroutines.delay
import ui.ext.animateScrollX
import ui.ext.setScrollPosition
import util.ViewFinder as ViewLookup

class TVASAnimatedLogosView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object

    // Inflates the merged layout and binds its children, failing on the first missing one
    private val binding: AnimatedLogosBinding = run {
        LayoutInflater.from(context).inflate(R.layout.layout_animated_logos, this)
        // missingId is advanced before each lookup, so the exception names the first child that
        // was not found; sportBottomImageView is only checked for presence and is not kept in the
        // binding.
        var missingId = R.id.bottomSportImageScrollView
        val bottomSportImageScrollView = ViewLookup.findChildById(
            R.id.bottomSportImageScrollView, this
        ) as TVASNonInteractiveHorizontalScrollView?
        if (bottomSportImageScrollView != null) {
            missingId = R.id.sportBottomImageView
            if ((ViewLookup.findChildById(R.id.sportBottomImageView, this) as ImageView?) != null) {
                missingId = R.id.sportTopImageView
                val sportTopImageView =
                    ViewLookup.findChildById(R.id.sportTopImageView, this) as ImageView?
                if (sportTopImageView != null) {
                    missingId = R.id.topSportImageScrollView
                    val topSportImageScrollView = ViewLookup.findChildById(
                        R.id.topSportImageScrollView, this
                    ) as TVASNonInteractiveHorizontalScrollView?
                    if (topSportImageScrollView != null) {
                        return@run AnimatedLogosBinding(
                            this,
                            bottomSportImageScrollView,
                            sportTopImageView,
                            topSportImageScrollView
                        )
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId)
        )
    }

    private var isCompact = false

    // A short overflow is scrolled whole and keeps the bottom layer in place
    private val topSportImageScrollXDestination: Int by lazy {
        (binding.sportTopImageView.width - resources.displayMetrics.widthPixels).let {
            // Example: a 2400 px image on a 1080 px screen overflows by 1320, which is not under
            // 540, so the top moves 440 and the bottom 880; a 1500 px image overflows by 420,
            // which sets isCompact, and the top strip scrolls the whole 420.
            if (it < resources.displayMetrics.widthPixels / 2) {
                isCompact = true
                it
            } else it / 3
        }
    }

    private val bottomSportImageScrollXDestination: Int by lazy {
        // Reads isCompact, which is set only while the top destination is computed, so the top
        // value must be evaluated first, as both call sites do.
        if (isCompact) 0 else topSportImageScrollXDestination * 2
    }

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.animatedLogosView, 0, 0)
        val compact = attributes.getBoolean(0, false)
        attributes.recycle()

        setupViews(compact)
    }

    private fun setupViews(compact: Boolean) {
        if (compact) {
            binding.root.post {
                binding.topSportImageScrollView.scrollX = topSportImageScrollXDestination
                binding.bottomSportImageScrollView.scrollX = bottomSportImageScrollXDestination
            }
        } else {
            binding.bottomSportImageScrollView.setScrollPosition(66)
        }
    }

    suspend fun startAnimations(onAnimationEnd: () -> Unit) {
        delay(1000)
        binding.root.post {
            binding.topSportImageScrollView.animateScrollX(topSportImageScrollXDestination, 3000)

            binding.bottomSportImageScrollView.animateScrollX(
                bottomSportImageScrollXDestination,
                3000,
                onAnimationEnd
            )
        }
    }
}
