/*
 * Draws a row holding the certificate drawable, a spacer and the certificates_label text inside
 * FixedFontScaleProvider. The row uses the theme border colour and is passed through
 * ShimmerModifier.shimmer with isLoading. CertificatesLabel turns changed and defaults into dirty
 * bits. When restartComposer.r accepts them, it runs CertificatesLabelContent through a lambda
 * keyed -747999572; otherwise it calls P(). Finally it hands CertificatesLabelWrapper to the
 * object returned by n(), so a later run re-enters with the original arguments.
 */
package app.product.components;

import Aa.F_2;

import E1.d_2;

import H0.H4_2;
import H0.L1_2;

import J1.A1_2;

import L0.C_2;
import L0.I1_2;
import L0.O_2;
import L0.m1_2;
import L0.m2_2;
import L0.r_2;

import Oa.a_2;
import Oa.p_2;

import a1.e_2;
import a1.k_2;
import a1.m;

import app.res.DrawableRes;
import app.res.ResourceIds;
import app.theme.ThemeAccessor;

import fontscale.FixedFontScaleKt;

import i0.B0_2;
import i0.D0_2;
import i0.n1_2;
import i0.q1_2;
import i0.r1_2;
import i0.t1_2;
import i0.w1_2;

import q0.f_2;

import ui.modifier.ShimmerModifier;

import x1.P_2;

public abstract class CertificatesLabelKt {
    public static final void CertificatesLabel(m modifier, boolean isLoading, r_2 composer, int changed, int defaults) {
        r_2 restartComposer = composer.i(1101614375);
        // Bit 1 of defaults marks modifier as omitted: its slot is set to 6, and modifier becomes
        // m.a_5 below. Otherwise, when changed leaves bits 6 clear, X(modifier) picks 4 or 2.
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.X(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // isLoading owns bits 48. When changed leaves them clear, b(isLoading) picks 32 or 16.
        // Example: changed 0 with X true and b false gives dirty 4 | 16 = 20.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.b(isLoading) ? 32 : 16;
        }

        // 0x13 is 19, which covers bits 1, 2 and 16; the test is false only when those bits read
        // 18. Example: dirty 18 gives false, while dirty 20 gives 20 & 19 = 16, so true.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = m.a_5;
            }
            if (C_2.j()) {
                C_2.n(1101614375, dirty, -1, "gb.cydatra.pro.ui.screen.detailedproduct.components.CertificatesLabel (CertificatesLabel.kt:32)");
            }
            // One shape object, captured by the lambda, goes to both c0.j_2.c and e1.f_2.a.
            f_2 shape = q0.g_2.a(50);
            // modifier is reassigned above, and Java lambdas need effectively final locals, so the
            // value after the default swap is copied first.
            m contentModifier = modifier;
            FixedFontScaleKt.FixedFontScaleProvider(T0.m.e(-747999572, true, (p_2) (innerComposer, innerChanged) -> {
                CertificatesLabelContent(contentModifier, shape, isLoading, (r_2) innerComposer, ((Number) innerChanged).intValue());
                return F_2.a;
            }, restartComposer, 54), restartComposer, 6);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            restartComposer.P();
        }

        // Runs whether the body ran or was skipped; when n() returns null, no callback is set.
        I1_2 endRestartGroup = restartComposer.n();
        if (endRestartGroup != null) {
            m scopeModifier = modifier;
            endRestartGroup.a((innerComposer, innerChanged) -> CertificatesLabelWrapper(scopeModifier, isLoading, changed, defaults, (r_2) innerComposer, ((Number) innerChanged).intValue()));
        }

    }

    private static final F_2 CertificatesLabelContent(m modifier, f_2 shape, boolean isLoading, r_2 composer, int changed) {
        // Only bits 1 and 2 are tested here: the value 2 without bit 1 gives false.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(-747999572, changed, -1, "gb.cydatra.pro.ui.screen.detailedproduct.components.CertificatesLabel.<anonymous> (CertificatesLabel.kt:36)");
            }

            m maxWidthModifier = B0_2.b(modifier, D0_2.Max);
            ThemeAccessor themeAccessor = ThemeAccessor.INSTANCE;
            // Wrapping order: the width modifier goes to c0.j_2.c with the border colour and
            // shape, that result goes to e1.f_2.a with the same shape, and the result goes to
            // shimmer with isLoading.
            m shimmerModifier = ShimmerModifier.shimmer(e1.f_2.a(c0.j_2.c(maxWidthModifier, themeAccessor.getColors(composer, 6).getBorderColor(), shape), shape), isLoading, 0, 0.0F, 0, 14, null);
            // gap sets both verticalPadding and the spacer between icon and text, so changing it
            // moves both.
            float gap = 4;
            float verticalPadding = Y1.i_2.g(gap);
            m paddedModifier = i0.b1_2.o(shimmerModifier, Y1.i_2.g(8), verticalPadding);
            e_2.c_2 verticalAlignment = e_2.a.i();
            P_2 measurePolicy = n1_2.b(i0.g_2.a.g(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(L0.m.b(composer, 0));
            O_2 localMap = composer.u();
            m materializedModifier = k_2.e(composer, paddedModifier);
            z1.g_2.a_2 uiNode = z1.g_2.W;
            a_2 constructor = uiNode.b();
            if (composer.m() == null) {
                L0.m.d();
            }

            // emits the row layout node
            composer.M();
            // Only the branch where composer.g() is true uses the constructor from uiNode.b().
            if (composer.g()) {
                composer.J(constructor);
            } else {
                composer.v();
            }
            r_2 updater = m2_2.b(composer);
            m2_2.f(updater, measurePolicy, uiNode.d());
            m2_2.f(updater, localMap, uiNode.f());
            m2_2.c(updater, compositeKeyHash, uiNode.c());
            m2_2.d(updater, uiNode.a());
            m2_2.f(updater, materializedModifier, uiNode.e());
            r1_2 rowScope = r1_2.a;
            m.a_2 companion = m.a_5;
            m iconModifier = t1_2.t(companion, Y1.i_2.g(12));
            L1_2.d(d_2.c(DrawableRes.ic_certificate, composer, 0), null, iconModifier, themeAccessor.getColors(composer, 6).getTextColor(), composer, l1.d_2.g | 0x1b0, 0);
            w1_2.a(t1_2.y(companion, Y1.i_2.g(gap)), composer, 6);
            // The text is the only child built from rowScope, through q1_2.b with 1.0F.
            m textModifier = q1_2.b(rowScope, companion, 1.0F, false, 2, null);
            String text = E1.g_2.b(ResourceIds.certificates_label, composer, 0);
            long textColor = themeAccessor.getColors(composer, 6).getTextColor();
            A1_2 textStyle = themeAccessor.getTypography(composer, 6).getTextStyle();
            H4_2.j(text, textModifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, U1.v_2.a.b(), false, 1, 0, null, textStyle, composer, 0, 24960, 110584);
            // Called once after the last child, matching the single composer.M() before the node.
            composer.y();
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            composer.P();
        }

        return F_2.a;
    }

    /**
     * scopeChanged is ignored. The first call's changed gets bit 1 OR-ed in before m1_2.a, so
     * changed 0 becomes m1_2.a(1).
     */
    private static final F_2 CertificatesLabelWrapper(m modifier, boolean isLoading, int changed, int defaults, r_2 composer, int scopeChanged) {
        CertificatesLabel(modifier, isLoading, composer, m1_2.a(changed | 1), defaults);
        return F_2.a;
    }
}
