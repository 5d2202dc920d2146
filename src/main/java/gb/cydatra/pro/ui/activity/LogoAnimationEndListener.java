/*
 * Runs when the splash logo animation ends. It marks the splash activity as ready to proceed and
 * then runs whatever step was queued while the animation was playing.
 */
package gb.cydatra.pro.ui.activity;

import android.animation.AnimatorListenerAdapter;

class LogoAnimationEndListener extends AnimatorListenerAdapter {

    final SplashActivity splashActivity;

    LogoAnimationEndListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animator) {
        super.onAnimationEnd(animator);
        SplashActivity.setReadyToProceed(splashActivity, true);
        SplashActivity.runNextStep(splashActivity);
    }
}
