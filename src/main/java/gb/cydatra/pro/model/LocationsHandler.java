/*
 * Receives Google API client callbacks and location updates, keeps the most recent location, and
 * forwards events to a single weakly held listener. A successful connection notifies the listener
 * through onGoogleApiConnected. Updates arriving through onLocationChanged only store the fix,
 * while setLastLocation stores it and also notifies the listener. Suspension and failure callbacks
 * do nothing.
 */
package gb.cydatra.pro.model;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import java.lang.ref.WeakReference;

public class LocationsHandler implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private Location lastLocation;
    /**
     * Held weakly so this handler does not keep the listener alive; once it is collected,
     * notifications are skipped and getListener returns null.
     */
    private WeakReference<OnGoogleApiConnectedListener> listener;

    @Override
    public void onConnected(Bundle connectionHint) {
        if (listener != null && listener.get() != null) {
            listener.get().onGoogleApiConnected();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }

    public OnGoogleApiConnectedListener getListener() {
        return listener == null ? null : listener.get();
    }

    public void setListener(OnGoogleApiConnectedListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
        // This notification path runs only for explicit sets, not for updates delivered to
        // onLocationChanged above.
        if (listener != null && listener.get() != null)
            listener.get().onLocationChanged(lastLocation);
    }

    public interface OnGoogleApiConnectedListener {
        void onGoogleApiConnected();
        void onLocationChanged(Location location);
    }
}
