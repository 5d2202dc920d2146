/*
 * Launch screen that checks notification permission and app startup state, plays a logo animation,
 * then opens home or onboarding. Pending work is held as a numeric code in nextStep.
 * proceedNextStep carries it out only once readyToProceed is set at the end of the logo animation.
 * Checks that finish early therefore wait for the animation, and checks that finish later run at
 * once. The chain is the permission check, then checkAppState through StartupChecker, then the
 * presenter's startup checks. Those answer through setUserRegistered, openAppUpdate, onSyncSuccess
 * or onError.
 */
package gb.cydatra.pro.ui.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnticipateInterpolator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import callbacks2.LoadCallback;

import app.di.ClientComponent;
import app.di.FirstComponent;

import gb.cydatra.pro.databinding.ActivitySplashBinding;
import gb.cydatra.pro.ui.legacy.presenter.SplashPresenter;
import gb.cydatra.pro.ui.screen.appupdate.AppUpdatePayload;
import gb.cydatra.pro.utils.gmsSmart.smartMessaging.MessagingService;

import interpolator.EasingInterpolator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import appupdate.AppUpdateFragment;

import kotlin.Unit;

import moxy.presenter.InjectPresenter;

import navigation.AppNavigator;

import app.res.ResourceIds;

import startup.StartupChecker;

import app.version.VersionCompat;

import app.home.viewstate.AppUpdateView;

public class SplashActivity extends BaseActivity implements AppUpdateView, LoadCallback {
    private ActivitySplashBinding binding;
    @InjectPresenter
    SplashPresenter splashPresenter;
    private ClientComponent activityComponent;
    private StartupChecker startupChecker;
    private FirstComponent appComponent;
    private AppNavigator router;
    /**
     * Set true only by LogoAnimationEndListener; until then proceedNextStep ignores any pending
     * step.
     */
    private boolean readyToProceed;
    /**
     * Holds the flag passed to setUserRegistered. On step 4, true opens home and false opens
     * onboarding.
     */
    private boolean forceUpdate = false;
    /**
     * Cleared on the first resume that has content, so the logo animation starts once per activity
     * instance.
     */
    private boolean firstResume = true;

    /**
     * Pending action read by proceedNextStep: 1 shows the startup resolution, 7 requests
     * notification permission, 4 navigates onward, and 5 closes the screen. 0 and any other value
     * do nothing.
     */
    private int nextStep = 0;

    /**
     * Package-level static access so the listener classes can set the private flag and trigger the
     * private step method.
     */
    static void setReadyToProceed(SplashActivity activity, boolean readyToProceed) {
        activity.readyToProceed = readyToProceed;
    }

    static void runNextStep(SplashActivity activity) {
        activity.proceedNextStep();
    }

    private String greetingForTimeOfDay() {
        // Local hour from 0 to 23. For example, 14 falls in 12 to 17 and gives the day greeting,
        // while 23 and 3 both reach the night branch.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (hour >= 6 && hour < 12) {
            return getString(ResourceIds.greeting_morning);
        } else if (hour >= 12 && hour < 18) {
            return getString(ResourceIds.greeting_day);
        } else if (hour >= 18 && hour < 22) {
            return getString(ResourceIds.greeting_evening);
        } else {
            return getString(ResourceIds.greeting_night);
        }
    }

    private void proceedNextStep() {
        // The step stays stored in nextStep, and the animation end listener calls this method
        // again.
        if (!readyToProceed) return;
        if (nextStep == 1) {
            startupChecker.showResolution(this);
        } else if (nextStep == 7) {
            requestNotificationPermission();
        } else if (nextStep == 4) {
            if (forceUpdate) {                      // если зарегистрирован
                router.openHome(this, false);
            } else {
                router.openOnboarding(this);
            }
            // Splash closes after navigating, so back does not return to it.
            finish();
        } else if (nextStep == 5) {                 // недоступно
            finish();
        }
    }

    private void showGreeting() {
        String greeting = getString(ResourceIds.greeting_format, greetingForTimeOfDay());
        // binding stays null when onCreate returned before inflating the layout.
        if (binding != null) {
            binding.versionText.setText(greeting);
        }
    }

    @Override
    protected void initComponents() {
        // Runs from BaseActivity.onCreate before super.onCreate, so activityComponent and the
        // router exist when Moxy calls createPresenter.
        activityComponent = this.getAppComponent().getSecond();
        appComponent = this.getAppComponent().getFirst();
        router = activityComponent.getNavigator();
    }

    private void checkAppState() {
        startupChecker = appComponent.getStartupChecker();
        // Registers this activity as the checker's callback; onDestroy clears it again.
        startupChecker.setCallback(this);
        int state = startupChecker.getStatus();
        // Status 0 needs no resolution, so the presenter's startup work begins at once.
        if (state == 0) {
            startPresenterWork();
            return;
        }

        if (startupChecker.isResolvable(state)) {
            nextStep = 1;               // установим, что на следующем этапе нужно проверить эту ошибку
            proceedNextStep();                   // проверем, если view уже готово
        } else {
            // Unresolvable status: the splash closes once the animation has ended.
            nextStep = 5;
            proceedNextStep();                          // проверем, если view уже готово (недоступно)
        }
    }

    private void subscribeToSplash(SplashScreen splashHelper) {
        // The splash library calls startExitAnimation when its splash is ready to exit, passing
        // the provider whose view is animated away.
        splashHelper.setOnExitAnimationListener(this::startExitAnimation);
    }

    private void startExitAnimation(SplashScreenViewProvider holder) {
        View contentView = holder.getView();
        AnimatorSet appIconAlphaAnimator = new AnimatorSet();
        ObjectAnimator contentAlphaAnimator = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0.f);
        ObjectAnimator contentScaleX = ObjectAnimator.ofFloat(contentView, View.SCALE_X, 1.f, 0.3f);
        ObjectAnimator contentScaleY = ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 1.f, 0.3f);


        appIconAlphaAnimator.playTogether(contentAlphaAnimator, contentScaleX, contentScaleY);
        // The anticipate interpolator first moves slightly backward, so the view briefly grows
        // past scale 1 before shrinking to 30% and fading out over 320 ms.
        appIconAlphaAnimator.setInterpolator(new AnticipateInterpolator());
        appIconAlphaAnimator.setDuration(320);
        appIconAlphaAnimator.addListener(new FadeOutEndListener(this, holder));
        appIconAlphaAnimator.start();
    }
    private void showVersionInfo() {
        final PackageInfo packageInfo;
        try {
            // Version name and code come from the package manager. On any exception the title text
            // stays unchanged and only a stack trace is printed.
            packageInfo = getPackageManager().getPackageInfo(this.getBaseContext().getPackageName(), 0);
            binding.titleText.setText(getString(ResourceIds.version_format, packageInfo.versionName, VersionCompat.getVersionCode(packageInfo)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash library requires installSplashScreen to run before super.onCreate.
        SplashScreen splashHelper = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        subscribeToSplash(splashHelper);
        MessagingService.init(getApplicationContext());
        // a launcher start on top of an existing task: close this extra instance
        if (!isTaskRoot() &&
                getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                getIntent().getAction() != null &&
                getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        // When the orientation does not match the lock, no layout is inflated and no startup
        // checks begin. binding stays null, which onResume checks.
        if (!shouldShowContent()) {
            return;
        }
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showVersionInfo();

        // Starts the startup chain: either a permission request first, or checkAppState directly.
        checkNotificationPermission();
        showGreeting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            if (shouldShowContent() && binding != null) {
                firstResume = false;
                // Deferred to a later main-thread message after onResume returns;
                // startLogoAnimation reads versionText's height.
                new Handler().post(this::startLogoAnimation);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (startupChecker != null) {
            // Stops the checker from calling back into this destroyed activity.
            startupChecker.setCallback(null);
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        // Resolution succeeded: clear the pending step and continue with the presenter's checks.
        nextStep = 0;
        startPresenterWork();
    }

    private void startLogoAnimation() {
        List<ObjectAnimator> animatorList = new ArrayList<>();
        animatorList.add(ObjectAnimator.ofFloat(binding.logoHeader.getRoot(), View.ALPHA, 0, 1));
        animatorList.add(ObjectAnimator.ofFloat(binding.titleText, View.ALPHA, 0, 1));
        animatorList.add(ObjectAnimator.ofFloat(binding.backgroundImage, View.ALPHA, 0, 1));
        animatorList.add(ObjectAnimator.ofFloat(binding.versionText, View.ALPHA, 0, 1));
        // Moves versionText up by half its height. For example, a 40 px view ends with
        // translationY at -20.
        animatorList.add(ObjectAnimator.ofFloat(binding.versionText, View.TRANSLATION_Y, 0f, binding.versionText.getHeight() / 2.f * -1));
        animatorList.add(ObjectAnimator.ofFloat(binding.backgroundImage, View.SCALE_X, 1f, 1.1f));
        animatorList.add(ObjectAnimator.ofFloat(binding.backgroundImage, View.SCALE_Y, 1f, 1.1f));
        for (ObjectAnimator animator : animatorList) {
            animator.setRepeatCount(0);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList.toArray(new ObjectAnimator[animatorList.size()]));
        // All seven animators run together for 1800 ms. The end listener then unlocks
        // proceedNextStep.
        animatorSet.setDuration(1800);
        animatorSet.addListener(new LogoAnimationEndListener(this));
        animatorSet.setInterpolator(new EasingInterpolator());
        animatorSet.start();
    }


    @Override
    public void setUserRegistered(boolean userRegistered) {
        forceUpdate = userRegistered;
    }


    SplashPresenter createPresenter() {
        // Called by the generated binder when Moxy needs a presenter. It depends on initComponents
        // having already set activityComponent.
        return activityComponent.getSplashPresenter();
    }

    @Override
    public void openAppUpdate(AppUpdatePayload payload) {
        AppUpdateFragment appUpdateFragment = AppUpdateFragment.newInstance(payload);
        // Dismissing the update dialog continues as a successful sync, which leads to step 4
        // navigation.
        appUpdateFragment.setDismissCallback(this::onUpdateFinished);
        appUpdateFragment.show(getSupportFragmentManager(), null);
    }

    private Unit onUpdateFinished() {
        onSyncSuccess();
        // Returns Unit because the dismiss callback is a Kotlin function type.
        return Unit.INSTANCE;
    }

    @Override
    public void onError() {
        // A startup error closes the splash without opening any other screen.
        finish();
    }

    private void startPresenterWork() {
        splashPresenter.initLoggingKeys();
        splashPresenter.startupChecks();
    }

    /**
     * Registered in a field initializer, because the activity result API needs registration before
     * the activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
            nextStep = 7;
            proceedNextStep();
        } else {
            checkAppState();
        }
    }

    /**
     * Startup continues with checkAppState whether permission was granted or denied.
     */
    private void onPermissionResult(Boolean ignoredIsGranted) {
        checkAppState();
    }

    private void requestNotificationPermission() {
        // Launches only when fragment state is not yet saved and on API 33 or later; the answer
        // arrives in onPermissionResult.
        if (!getSupportFragmentManager().isStateSaved() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    @Override
    public void onSyncSuccess() {
        // Sync is done, so step 4 is queued. Navigation happens now if the animation has ended,
        // otherwise when it ends.
        nextStep = 4;
        proceedNextStep();
    }

}
