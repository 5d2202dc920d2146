/*
 * Base class for the app's Moxy activities. It wraps the base context through the app component,
 * locks screen orientation by device class, and runs subclass setup before the framework's
 * onCreate. initComponents runs before super.onCreate, so injected objects exist when presenters
 * are created. releaseResources runs from onDestroy only when the activity is really finishing,
 * not on a configuration change. If initComponents throws ComponentException, the activity
 * finishes and calls super.onCreate with no saved state.
 */
package gb.cydatra.pro.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import app.component.ComponentException;
import app.component.ComponentProvider;

import app.di.FirstComponent;

import app.res.BoolRes;

import appdialog.AppDialogFragment;

import gb.cydatra.pro.App;

import moxy.MvpAppCompatActivity;

public abstract class BaseActivity extends MvpAppCompatActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    private void applyOrientationLock() {
        // Tablets lock to sensor landscape and phones to sensor portrait. The device class comes
        // from a boolean resource.
        if (getResources().getBoolean(BoolRes.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isPhonePortrait() {
        return !isTablet() && !isLandscape();
    }

    private boolean isTabletLandscape() {
        return isTablet() && isLandscape();
    }

    protected abstract void initComponents();

    protected ComponentProvider getAppComponent() {
        return App.Companion.getInstance().getComponent();
    }

    protected boolean shouldShowContent() {
        // True for a landscape tablet or a portrait phone, that is, when the current orientation
        // matches the one applyOrientationLock requests. Subclasses use it to skip building
        // content while the two disagree.
        return isTabletLandscape() || isPhonePortrait();
    }

    public boolean isTablet() {
        return getResources().getBoolean(BoolRes.isTablet);

    }


    protected void showError(Throwable throwable) {
        AppDialogFragment.showError(throwable, getSupportFragmentManager());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        ComponentProvider componentProvider = getAppComponent();
        FirstComponent appComponent = componentProvider.getFirst();
        // Every subclass context passes through the app component's context wrapper, so the app
        // component must exist before any activity attaches.
        super.attachBaseContext(appComponent.getContextWrapper().wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyOrientationLock();
        try {
            if (false) {
                throw (ComponentException) null;
            }
            initComponents();
        } catch (ComponentException e) {
            e.printStackTrace();
            finish();
            // super.onCreate must still be called on the failure path or the framework throws.
            // Passing null restores no saved state.
            super.onCreate(null);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            releaseResources();
        }
        super.onDestroy();
    }

    protected abstract void releaseResources();

}
