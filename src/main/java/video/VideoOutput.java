/*
 * A CoroutineScope that also exposes an Android Surface through getSurface.
 */
package video;

import android.view.Surface;

import kotlinx.coroutines.CoroutineScope;

public interface VideoOutput extends CoroutineScope {
    Surface getSurface();
}
