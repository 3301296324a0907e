/*
 * An Explode transition that also fades. Each appear or disappear animator from Explode is paired
 * with an alpha animator on the same view: 0 to 1 when appearing and 1 to 0 when disappearing.
 * Both run together in one AnimatorSet. The constructor clears the propagation, so no
 * propagation-based start delays are added per view.
 */
package app.notify;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaFadeTransition extends androidx.transition.Explode {
    public AlphaFadeTransition() {
        // Passing null to setPropagation before any animator is built.
        this.setPropagation(null);
    }

    /**
     * play().with() starts both animators at the same moment. The set gets no duration or
     * interpolator of its own.
     */
    private final AnimatorSet playTogetherAnimators(Animator animator1, Animator animator2) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).with(animator2);
        return animatorSet;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        Animator boundsAnimator = super.onAppear(sceneRoot, view, startValues, endValues);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f});
        // Throws at once if Explode returned no animator, instead of adding null to the set.
        Intrinsics.checkNotNull(boundsAnimator);
        Intrinsics.checkNotNull(alphaIn);
        return this.playTogetherAnimators(boundsAnimator, alphaIn);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        Animator boundsAnimator = super.onDisappear(sceneRoot, view, startValues, endValues);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0f, 0.0f});
        // Same null guard as onAppear; the fade runs in reverse, ending fully transparent.
        Intrinsics.checkNotNull(boundsAnimator);
        Intrinsics.checkNotNull(alphaOut);
        return this.playTogetherAnimators(boundsAnimator, alphaOut);
    }
}
