/*
 * Composable that hosts a ViewfinderTextureView inside an AndroidView and keeps the view in step
 * with its parameters. rememberSurfaceState keeps one ViewfinderSurfaceListener per composition,
 * built on a coroutine scope tied to that composition. AndroidView creates the view with
 * createSurfaceView and uses resetSurfaceView as its onReset. Its update callback wraps
 * updateSurfaceView and is rebuilt whenever the size, opacity, matrix, callback or state changes.
 * updateSurfaceView installs the listener and calls onSurfaceProvided once per attachment; after
 * that the listener holds the texture through EmbeddedSurface.
 */
package ui.viewfinder;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlinx.coroutines.CoroutineScope;

import Y1.s_2;

import h1.O0_2;
import h1.O_2;

public  abstract  class ViewfinderSurface {

	/**
	 * Bits of $default mark arguments left to their defaults: 1 modifier, 2 isOpaque, 4
	 * packedSize, 8 transformMatrix, 16 onSurfaceProvided. In $changed, bit 0 forces a rerun, and
	 * parameter k has a field starting at bit 3k+1. In that field, 2<<3k means unchanged, 4<<3k
	 * means changed and 6<<3k means fixed.
	 */
	public static final void ViewfinderEmbeddedSurface(Modifier modifier, boolean isOpaque, long packedSize, float[] transformMatrix, Function1 onSurfaceProvided, Composer $composer, int $changed, int $default) {
		// Opens a restartable group under a fixed key. Every path below reaches endRestartGroup,
		// which must pair with it.
		$composer = $composer.startRestartGroup(1813075079);
		int $dirty = $changed;
		// Collect three change bits per parameter, unless the caller already knows them
		int modifierDefault = $default & 1;
		// A defaulted modifier is marked 6, so it never counts as changed. Otherwise, unless the
		// caller already filled its field, the composer's comparison picks 4 for changed or 2 for
		// same.
		if (modifierDefault != 0) {
			$dirty = $changed | 6;
		} else if (($changed & 6) == 0) {
			$dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
		}

		int opaqueDefault = $default & 2;
		if (opaqueDefault != 0) {
			$dirty |= 48;
		} else if (($changed & 48) == 0) {
			$dirty |= $composer.changed(isOpaque) ? 32 : 16;
		}

		// packedSize gets no fixed marker when defaulted; it is recorded as 128 (same). Its field
		// is cleared again once the default value is filled in.
		if (($changed & 384) == 0) {
			$dirty |= ($default & 4) == 0 && $composer.changed(packedSize) ? 256 : 128;
		}

		int matrixDefault = $default & 8;
		if (matrixDefault != 0) {
			$dirty |= 3072;
		} else if (($changed & 3072) == 0) {
			// The matrix is compared by instance identity of the value O0_2.a returns for it, not
			// by its elements; null is compared as null.
			$dirty |= $composer.changedInstance(transformMatrix != null ? O0_2.a(transformMatrix) : null) ? 2048 : 1024;
		}

		if (($default & 16) != 0) {
			$dirty |= 24576;
		} else if (($changed & 24576) == 0) {
			$dirty |= $composer.changedInstance(onSurfaceProvided) ? 16384 : 8192;
		}

		// 9363 keeps bit 0 plus the low bit of each parameter's field. If all five parameters are
		// unchanged or fixed and no rerun was forced, the masked value is 9362
		// (2+16+128+1024+8192), and the body is skipped when the composer allows it. Example: a
		// changed modifier puts 4 in place of 2, the masked value becomes 9360, and the body runs.
		if (($dirty & 9363) == 9362 && $composer.getSkipping()) {
			$composer.skipToGroupEnd();
		} else {
			$composer.startDefaults();
			// On a forced rerun with valid defaults, the default expressions are skipped. The
			// arguments, which were captured after defaults were resolved, are used as they are.
			if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
				$composer.skipToGroupEnd();
				if (($default & 4) != 0) {
					// -897 clears packedSize's whole field (896 covers bits 7 to 9), so the size
					// is compared again below rather than trusted.
					$dirty &= -897;
				}
			} else {
				if (modifierDefault != 0) {
					modifier = Modifier.Companion;
				}

				if (opaqueDefault != 0) {
					isOpaque = true;
				}

				if (($default & 4) != 0) {
					packedSize = s_2.b.a();
					$dirty &= -897;
				}

				if (matrixDefault != 0) {
					transformMatrix = null;
				}
			}

			$composer.endDefaults();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1813075079, $dirty, -1, "androidx.camera.viewfinder.compose.internal.ViewfinderEmbeddedExternalSurface (ViewfinderEmbeddedExternalSurface.kt:154)");
			}

			// The rememberedValue calls below read composer slots in sequence. Their number and
			// order must stay the same on every composition, or a lambda would be handed the wrong
			// slot.
			ViewfinderSurfaceListener surfaceState = rememberSurfaceState($composer, 0);
			// Created on first composition only and reused afterwards, so AndroidView keeps
			// receiving the same factory instance.
			Object rememberedFactory = $composer.rememberedValue();
			if (rememberedFactory == Composer.Companion.getEmpty()) {
				rememberedFactory = (Function1) context -> createSurfaceView((Context) context);
				$composer.updateRememberedValue(rememberedFactory);
			}

			Function1 factory = (Function1) rememberedFactory;
			boolean stateChanged = $composer.changedInstance(surfaceState);
			// The reset lambda captures surfaceState, so it is rebuilt whenever the state instance
			// differs from the remembered one.
			Object rememberedReset = $composer.rememberedValue();
			if (stateChanged || rememberedReset == Composer.Companion.getEmpty()) {
				rememberedReset = (Function1) it -> resetSurfaceView(surfaceState, (ViewfinderTextureView) it);
				$composer.updateRememberedValue(rememberedReset);
			}

			Function1 onReset = (Function1) rememberedReset;
			// True when any input captured by the update lambda may have changed. For packedSize,
			// that means a cleared field that compares as changed, or a field marked 256. For
			// onSurfaceProvided it means 16384 within mask 57344, and for isOpaque 32 within mask
			// 112. surfaceState and the matrix are compared directly. The modifier is left out
			// because it goes to AndroidView directly. | rather than || makes every
			// changedInstance comparison run each time.
			boolean updateChanged = ((($dirty & 896) ^ 384) > 256 && $composer.changed(packedSize) || ($dirty & 384) == 256)
					| $composer.changedInstance(surfaceState)
					| (57344 & $dirty) == 16384
					| ($dirty & 112) == 32
					| $composer.changedInstance(transformMatrix != null ? O0_2.a(transformMatrix) : null);
			Object rememberedUpdate = $composer.rememberedValue();
			if (updateChanged || rememberedUpdate == Composer.Companion.getEmpty()) {
				// The parameters are reassigned when defaults are filled in, so they are not
				// effectively final; the lambda can capture only these copies.
				long size = packedSize;
				boolean opaque = isOpaque;
				float[] matrix = transformMatrix;
				rememberedUpdate = (Function1) it -> updateSurfaceView(size, surfaceState, onSurfaceProvided, opaque, matrix, (ViewfinderTextureView) it);
				$composer.updateRememberedValue(rememberedUpdate);
			}

			// $dirty << 3 & 112 moves the modifier's field into AndroidView's second-parameter
			// field, and 6 marks the remembered factory as fixed. The final 8 tells AndroidView to
			// use its own default for the fourth argument, which is passed here as null.
			AndroidView_androidKt.AndroidView(factory, modifier, onReset, null, (Function1) rememberedUpdate, $composer, $dirty << 3 & 112 | 6, 8);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}

		// If a restart scope is returned, it gets a lambda that calls this function again with the
		// resolved arguments and the original $default. The copies are needed because the
		// parameters were reassigned.
		ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
		if (endRestartGroup != null) {
			Modifier restartModifier = modifier;
			boolean restartOpaque = isOpaque;
			long restartSize = packedSize;
			float[] restartMatrix = transformMatrix;
			endRestartGroup.updateScope((composer, changed) -> restartViewfinderEmbeddedSurface(restartModifier, restartOpaque, restartSize, restartMatrix, onSurfaceProvided, $changed, $default, (Composer) composer, (Integer) changed));
		}

	}

	/**
	 * ORs bit 0 into $changed before re-entering. That forces the body to run, and with valid
	 * defaults it keeps the captured arguments instead of recomputing them. changedFlags is not
	 * used.
	 */
	private static final Unit restartViewfinderEmbeddedSurface(Modifier modifier, boolean isOpaque, long packedSize, float[] transformMatrix, Function1 onSurfaceProvided, int $changed, int $default, Composer $composer, int changedFlags) {
		ViewfinderEmbeddedSurface(modifier, isOpaque, packedSize, transformMatrix, onSurfaceProvided, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
		return Unit.INSTANCE;
	}

	private static final ViewfinderTextureView createSurfaceView(Context context) {
		return new ViewfinderTextureView(context);
	}

	/**
	 * Runs when AndroidView reuses the view. If the view's listener is a
	 * ViewfinderSurfaceListener, it detaches surfaceState's current EmbeddedSurface. It then
	 * clears the listener, so the next updateSurfaceView treats the state as newly attached and
	 * calls onSurfaceProvided again.
	 */
	private static final Unit resetSurfaceView(ViewfinderSurfaceListener surfaceState, ViewfinderTextureView view) {
		TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
		if (listener instanceof ViewfinderSurfaceListener) {
			EmbeddedSurface embeddedSurface = surfaceState.getEmbeddedSurface();
			if (embeddedSurface != null) {
				embeddedSurface.detach();
			}
		}

		view.setSurfaceTextureListener(null);
		return Unit.INSTANCE;
	}

	/**
	 * The size is applied to any existing texture and stored in the state before the listener is
	 * installed. A texture that becomes available later therefore gets the same size in
	 * onSurfaceTextureAvailable.
	 */
	private static final Unit updateSurfaceView(long packedSize, ViewfinderSurfaceListener surfaceState, Function1 onSurfaceProvided, boolean isOpaque, float[] transformMatrix, ViewfinderTextureView view) {
		// Skipped when s_2.e finds packedSize equal to s_2.b.a(). Otherwise s_2.g and s_2.f supply
		// setDefaultBufferSize's width and height.
		if (!s_2.e(packedSize, s_2.b.a())) {
			SurfaceTexture surfaceTexture = view.getSurfaceTexture();
			if (surfaceTexture != null) {
				surfaceTexture.setDefaultBufferSize(s_2.g(packedSize), s_2.f(packedSize));
			}
		}

		surfaceState.setPackedSize(packedSize);
		// Hand the state to the caller only when it is first attached to this view
		if (view.getSurfaceTextureListener() != surfaceState) {
			onSurfaceProvided.invoke(surfaceState);
			view.setSurfaceTextureListener(surfaceState);
		}

		view.setOpaque(isOpaque);
		Matrix matrix;
		// The state's single Matrix is refilled by O_2.a from the array instead of allocating a
		// new one. With no array, setTransform(null) clears any transform.
		if (transformMatrix != null) {
			matrix = surfaceState.getTransformMatrix();
			O_2.a(matrix, transformMatrix);
		} else {
			matrix = null;
		}

		view.setTransform(matrix);
		return Unit.INSTANCE;
	}

	/**
	 * Remembers two values in a fixed order: a canceller holding a coroutine scope created for
	 * this composition, then a ViewfinderSurfaceListener built on that scope. Both are created
	 * only on first composition, so later calls return the same listener. The caller's
	 * changedInstance checks and listener identity test rely on that.
	 */
	private static final ViewfinderSurfaceListener rememberSurfaceState(Composer $composer, int $changed) {
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1362770328, $changed, -1, "androidx.camera.viewfinder.compose.internal.rememberViewfinderEmbeddedExternalSurfaceState (ViewfinderEmbeddedExternalSurface.kt:130)");
		}

		Object rememberedCanceller = $composer.rememberedValue();
		if (rememberedCanceller == Composer.Companion.getEmpty()) {
			CoroutineScope compositionScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
			CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(compositionScope);
			$composer.updateRememberedValue(canceller);
			rememberedCanceller = canceller;
		}

		CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) rememberedCanceller).getCoroutineScope();
		Object rememberedState = $composer.rememberedValue();
		if (rememberedState == Composer.Companion.getEmpty()) {
			rememberedState = new ViewfinderSurfaceListener(scope);
			$composer.updateRememberedValue(rememberedState);
		}

		ViewfinderSurfaceListener surfaceState = (ViewfinderSurfaceListener) rememberedState;
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		return surfaceState;
	}

}
