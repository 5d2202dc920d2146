/*
 * Pairs one SurfaceTexture with a Surface made from it, so a TextureView can give the texture up
 * and receive it again later. The constructor registers releaseSurface as a callback of a V.i_2
 * and passes that object the new Surface through d. The released flag switches between two states:
 * detach calls e, and reattach reinstalls the texture on a view only while c() is non-null.
 */
package ui.viewfinder;

import kotlin.Unit;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

final class EmbeddedSurface implements ContactUiEvent {
	private final SurfaceTexture surfaceTexture;
	private final V.i_2 surfaceProvider;
	private boolean released;

	public EmbeddedSurface(SurfaceTexture surfaceTexture) {
		this.surfaceTexture = surfaceTexture;
		this.surfaceProvider = new V.i_2(false, (it) -> {
			return releaseSurface(this, (Surface)it);
		}, 1, null);
		this.getSurfaceProvider().d(new Surface(surfaceTexture));
	}

	@Override
	public V.i_2 getSurfaceProvider() {
		return this.surfaceProvider;
	}

	// Frees both the surface and its texture once the last holder lets go
	private static final Unit releaseSurface(EmbeddedSurface embeddedSurface, Surface surface) {
		surface.release();
		embeddedSurface.surfaceTexture.release();
		return Unit.INSTANCE;
	}

	public void detach() {
		// The guard means repeated calls reach e() only once per attachment.
		if (!this.released) {
			this.getSurfaceProvider().e();
			this.released = true;
		}

	}

	public final void reattach(TextureView view) {
		if (this.released) {
			if (this.getSurfaceProvider().c() != null) {
				view.setSurfaceTexture(this.surfaceTexture);
				Log.d("VfEmbeddedSurface", "Reattached " + this.surfaceTexture + " to " + view);
				this.released = false;
			} else {
				Log.d("VfEmbeddedSurface", "Unable to reattach " + this.surfaceTexture + " to " + view + ". Already released.");
			}
		} else {
			Log.d("VfEmbeddedSurface", "Unable to reattach " + this.surfaceTexture + " to " + view + ". Still attached.");
		}

	}
}
