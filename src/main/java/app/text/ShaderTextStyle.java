/*
 * A text span that sets alpha and a shader made from brush on the TextPaint. setSize writes
 * sizeState. shaderState is built by V1_2.d from a lambda that calls computeShader, which reads
 * getSize. updateDrawState reads shaderState on each call.
 */
package app.text;

import L0.I0_2;
import L0.V1_2;
import L0.h2_2;

import R1.j_2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import g1.k_2;

import h1.e1_2;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {
    private final e1_2 brush;
    private final float alpha;
    private final I0_2 sizeState;
    private final h2_2 shaderState;

    public ShaderTextStyle(e1_2 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // The start size is k_2.c(k_2.b.a()); getSize unwraps it with n().
        this.sizeState = V1_2.h(k_2.c(k_2.b.a()), null, 2, null);
        final ShaderTextStyle style = this;
        this.shaderState = V1_2.d(() -> ShaderTextStyle.computeShader(style));
    }

    private static final Shader computeShader(ShaderTextStyle style) {
        // 9205357640488583168L is the packed (NaN, NaN) size
        if (style.getSize() == 9205357640488583168L || k_2.k(style.getSize())) {
            return null;
        }

        return style.brush.c(style.getSize());
    }

    public final long getSize() {
        return ((k_2) sizeState.getValue()).n();
    }

    public final void setSize(long size) {
        sizeState.setValue(k_2.c(size));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Alpha goes through j_2.a before the shader is set, on every call.
        j_2.a(textPaint, alpha);
        textPaint.setShader((Shader) shaderState.getValue());
    }
}
