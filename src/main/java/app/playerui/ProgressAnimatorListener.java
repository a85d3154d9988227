/*
 * Copies each integer from the up-next card's countdown animator into the card's progress
 * indicator, so the ring follows the animation.
 */
package app.playerui;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final NextUpCardView nextUpCard;

    public ProgressAnimatorListener(NextUpCardView nextUpCard) {
        this.nextUpCard = nextUpCard;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        
        NextUpCardView nextUpCard = this.nextUpCard;

        // The animator is built with ofInt, so each value is an Integer running up to 100.
        int intValue = ((Integer) animation.getAnimatedValue()).intValue();

        nextUpCard.progressIndicator.setProgress(intValue);
    }
}
