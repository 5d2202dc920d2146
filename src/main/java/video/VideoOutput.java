package video;

import android.view.Surface;

import fb.M_2;

public interface VideoOutput extends M_2 {
    /**
     * Returns the android Surface that this output exposes for video.
     */
    Surface getSurface();
}
