/*
 * Animator listener for the splash exit animation. When the fade-and-shrink animation ends, it
 * removes the system splash screen view through its provider, which reveals the activity's own
 * content.
 */
package gb.cydatra.pro.ui.activity;

import android.animation.AnimatorListenerAdapter;

import androidx.core.splashscreen.SplashScreenViewProvider;

class FadeOutEndListener extends AnimatorListenerAdapter {

    final SplashActivity splashActivity;
    final SplashScreenViewProvider holder;

    FadeOutEndListener(SplashActivity splashActivity, SplashScreenViewProvider holder) {
        this.splashActivity = splashActivity;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animator) {
        super.onAnimationEnd(animator);
        holder.remove();
    }
}
