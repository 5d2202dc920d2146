/*
 * TextureView that, when attached to a window, checks whether its listener is a
 * ViewfinderSurfaceListener. If so, it asks that listener to reattach its stored EmbeddedSurface
 * to this view.
 */
package ui.viewfinder;

import android.content.Context;
import android.view.TextureView;

public final class ViewfinderTextureView extends TextureView {
	ViewfinderTextureView(Context context) {
		super(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		SurfaceTextureListener listener = this.getSurfaceTextureListener();
		ViewfinderSurfaceListener surfaceListener = (listener instanceof ViewfinderSurfaceListener ? (ViewfinderSurfaceListener)listener : null);
		if (surfaceListener != null) {
			surfaceListener.attachView(this);
		}

	}
}
