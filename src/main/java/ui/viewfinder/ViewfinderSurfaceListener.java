/*
 * TextureView listener that wraps each available SurfaceTexture in an EmbeddedSurface, sizes the
 * texture and passes the wrapper to the superclass's provideSurface. It keeps the latest
 * EmbeddedSurface, a reusable Matrix that ViewfinderSurface fills, and the size last stored by
 * setPackedSize. That size is applied again when a texture appears or changes size. When a texture
 * is destroyed the wrapper is detached, and attachView lets the view reattach it.
 */
package ui.viewfinder;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import kotlinx.coroutines.CoroutineScope;

import Y1.s_2;

final class ViewfinderSurfaceListener extends ViewfinderSurfaceProvider implements TextureView.SurfaceTextureListener {
	private final Matrix transformMatrix;
	private EmbeddedSurface embeddedSurface;
	private long packedSize;

	public ViewfinderSurfaceListener(CoroutineScope coroutineScope) {
		super(coroutineScope);
		this.transformMatrix = new Matrix();
		// Starts at s_2.b.a(), the value the size checks compare against, so no buffer size is set
		// until setPackedSize stores a different value.
		this.packedSize = s_2.b.a();
	}

	public final Matrix getTransformMatrix() {
		return this.transformMatrix;
	}

	public final EmbeddedSurface getEmbeddedSurface() {
		return this.embeddedSurface;
	}

	public final void setPackedSize(long value) {
		this.packedSize = value;
	}

	public final void attachView(TextureView view) {
		EmbeddedSurface surface = this.embeddedSurface;
		if (surface != null) {
			surface.reattach(view);
		}

	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		EmbeddedSurface it = new EmbeddedSurface(surface);
		this.embeddedSurface = it;
		if (!s_2.e(this.packedSize, s_2.b.a())) {
			surface.setDefaultBufferSize(s_2.g(this.packedSize), s_2.f(this.packedSize));
		}

		this.provideSurface(it);
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning false below keeps the view from releasing the texture, so attachView can later
		// give that same texture back to a view.
		EmbeddedSurface current = this.embeddedSurface;
		if (current != null) {
			current.detach();
		}

		// The texture is released through EmbeddedSurface, not by the view
		return false;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		if (!s_2.e(this.packedSize, s_2.b.a())) {
			surface.setDefaultBufferSize(s_2.g(this.packedSize), s_2.f(this.packedSize));
		}

	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}
}
