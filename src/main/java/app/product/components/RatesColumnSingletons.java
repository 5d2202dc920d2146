/*
 * Holds one lambda, built by T0.m.c with key -1482075367, that runs RatesColumnPreview;
 * INSTANCE.getLambda0() returns it. The preview passes the theme background colour and a corner
 * value to c0.j_2.c. It shows the rates_label text in the accent background colour.
 */
package app.product.components;

import Aa.F_2;

import H0.H4_2;

import J1.A1_2;

import L0.C_2;
import L0.r_2;

import Oa.p_2;

import T0.m;

import Y1.i_2;

import app.res.ResourceIds;
import app.theme.ThemeAccessor;

public final class RatesColumnSingletons {
    public static final RatesColumnSingletons INSTANCE = new RatesColumnSingletons();

    /**
     * Created once during class initialisation, so each getLambda0 call returns the same object.
     * False is passed here where the label files pass true to T0.m.e.
     */
    private static p_2 lambda0 = m.c(-1482075367, false, (p_2) (innerComposer, innerChanged) -> {
        RatesColumnPreview((r_2) innerComposer, ((Number) innerChanged).intValue());
        return F_2.a;
    });

    private static final F_2 RatesColumnPreview(r_2 composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (C_2.j()) {
                C_2.n(-1482075367, changed, -1, "gb.cydatra.pro.ui.screen.detailedproduct.components.ComposableSingletons$RatesColumnKt.lambda$-1482075367.<anonymous> (RatesColumn.kt:125)");
            }

            a1.m.a_2 companion = a1.m.a_5;
            ThemeAccessor themeAccessor = ThemeAccessor.INSTANCE;
            long background = themeAccessor.getColors(composer, 6).getBackground();
            // padding 4 serves as the q0.g_2.c value and as the first value to i0.b1_2.o, with 2
            // as the second.
            float padding = 4;
            a1.m modifier = i0.b1_2.o(c0.j_2.c(companion, background, q0.g_2.c(i_2.g(padding))), i_2.g(padding), i_2.g(2));
            String text = E1.g_2.b(ResourceIds.rates_label, composer, 0);
            A1_2 textStyle = themeAccessor.getTypography(composer, 6).getTextStyle();
            // The slots where the label texts pass U1.v_2.a.b() and 1 get 0 here.
            H4_2.j(text, modifier, themeAccessor.getColors(composer, 6).getAccents().getAccentBackground(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064);
            if (C_2.j()) {
                C_2.m();
            }

            return F_2.a;
        } else {
            composer.P();
            return F_2.a;
        }
    }

    public final p_2 getLambda0() {
        return lambda0;
    }
}
