/*
 * Draws a row holding a gift icon, a spacer, the gift_label text, a spacer and an info icon inside
 * FixedFontScaleProvider, bordered in the accent text colour. Control flow matches
 * CertificatesLabel without an isLoading argument. GiftLabel derives dirty bits, then either runs
 * GiftLabelContent through a lambda keyed -1252860664 or calls P(). It then hands GiftLabelWrapper
 * to the object from n() for re-entry.
 */
package app.product.components;

import Aa.F_2;

import H0.H4_2;

import L0.C_2;
import L0.I1_2;
import L0.O_2;
import L0.m1_2;
import L0.m2_2;
import L0.r_2;

import Oa.a_2;
import Oa.p_2;

import Y1.i_2;
import Y1.x_2;

import a1.e_2;
import a1.k_2;
import a1.m;

import app.theme.FontFamilies;
import app.res.ResourceIds;
import app.theme.ThemeAccessor;
import app.ui.icon.AppIcon;

import theme.icon.detailedproduct.DetailedProductGiftInfoKt;
import theme.icon.detailedproduct.DetailedProductIcons;

import fontscale.FixedFontScaleKt;

import i0.B0_2;
import i0.D0_2;
import i0.P0_2;
import i0.n1_2;
import i0.q1_2;
import i0.r1_2;
import i0.t1_2;
import i0.w1_2;

import x1.P_2;

public abstract class GiftLabelKt {
    public static final void GiftLabel(m modifier, r_2 composer, int changed, int defaults) {
        r_2 restartComposer = composer.i(-1890993021);
        // Only modifier is tracked. Bit 1 of defaults marks it omitted and sets its slot to 6;
        // otherwise X(modifier) picks 4 or 2 when changed leaves bits 6 clear.
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.X(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // The mask is 3 instead of 0x13, since there are no isLoading bits. Dirty 2 alone gives
        // false, while dirty 4 gives 4 & 3 = 0, so true.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = m.a_5;
            }
            if (C_2.j()) {
                C_2.n(-1890993021, dirty, -1, "gb.cydatra.pro.ui.screen.detailedproduct.components.GiftLabel (GiftLabel.kt:31)");
            }

            // modifier is reassigned above, and Java lambdas need effectively final locals, so the
            // value after the default swap is copied first.
            m contentModifier = modifier;
            FixedFontScaleKt.FixedFontScaleProvider(T0.m.e(-1252860664, true, (p_2) (innerComposer, innerChanged) -> {
                GiftLabelContent(contentModifier, (r_2) innerComposer, ((Number) innerChanged).intValue());
                return F_2.a;
            }, restartComposer, 54), restartComposer, 6);
            if (C_2.j()) {
                C_2.m();
            }
        } else {
            restartComposer.P();
        }

        // Runs whether the body ran or was skipped; a null from n() leaves no callback.
        I1_2 endRestartGroup = restartComposer.n();
        if (endRestartGroup != null) {
            m scopeModifier = modifier;
            endRestartGroup.a((innerComposer, innerChanged) -> GiftLabelWrapper(scopeModifier, changed, defaults, (r_2) innerComposer, ((Number) innerChanged).intValue()));
        }

    }

    private static final F_2 GiftLabelContent(m modifier, r_2 composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(-1252860664, changed, -1, "gb.cydatra.pro.ui.screen.detailedproduct.components.GiftLabel.<anonymous> (GiftLabel.kt:33)");
            }

            m maxWidthModifier = B0_2.b(modifier, D0_2.Max);
            // The accent text colour feeds both the border here and the text below, so the two
            // always match; 62 goes to q0.g_2.c as the shape value.
            float borderWidth = i_2.g(1);
            ThemeAccessor themeAccessor = ThemeAccessor.INSTANCE;
            m borderedModifier = c0.p_2.h(maxWidthModifier, borderWidth, themeAccessor.getColors(composer, 6).getAccents().getAccentText(), q0.g_2.c(i_2.g(62)));
            float verticalPadding = i_2.g(3);
            // 8 and 3 reach i0.b1_2.o here, where CertificatesLabel passes 8 and 4.
            m paddedModifier = i0.b1_2.o(borderedModifier, i_2.g(8), verticalPadding);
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
            // Children in order: icon 12, spacer 4, weighted text, spacer 2, icon 18.
            m giftIconModifier = t1_2.t(companion, i_2.g(12));
            AppIcon.ImageVectorAppIcon(DetailedProductIcons.getDetailedProduct(composer, 0), giftIconModifier, 0L, null, composer, 48, 12);
            w1_2.a(t1_2.y(companion, i_2.g(4)), composer, 6);
            // The weighted modifier from q1_2.b goes to P0_2.f with 0.0F and -0.5; 1 and null pass
            // as given.
            m textModifier = P0_2.f(q1_2.b(rowScope, companion, 1.0F, false, 2, null), 0.0F, i_2.g((float) -0.5), 1, null);
            String text = E1.g_2.b(ResourceIds.gift_label, composer, 0);
            long textColor = themeAccessor.getColors(composer, 6).getAccents().getAccentText();
            // Font size and line height are both 12; x_2.f(0) fills a third slot.
            long fontSize = x_2.f(12);
            long lineHeight = x_2.f(12);
            // No theme text style is passed: that slot gets null, and FontFamilies.getDefault(),
            // fontSize and lineHeight are given directly.
            H4_2.j(text, textModifier, textColor, null, fontSize, null, null, FontFamilies.getDefault(), x_2.f(0), null, null, lineHeight, U1.v_2.a.b(), false, 1, 0, null, null, composer, 113270784, 25008, 239208);
            w1_2.a(t1_2.y(companion, i_2.g(2)), composer, 6);
            m infoIconModifier = t1_2.t(companion, i_2.g(18));
            AppIcon.ImageVectorAppIcon(DetailedProductGiftInfoKt.getDetailedProductGiftInfo(composer, 0), infoIconModifier, 0L, null, composer, 48, 12);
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
     * scopeChanged is ignored; bit 1 is OR-ed into the first call's changed before m1_2.a.
     */
    private static final F_2 GiftLabelWrapper(m modifier, int changed, int defaults, r_2 composer, int scopeChanged) {
        GiftLabel(modifier, composer, m1_2.a(changed | 1), defaults);
        return F_2.a;
    }
}
