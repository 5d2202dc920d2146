/*
 * Draws a product card's date line through a composer. It records in a dirty bitmask which of its
 * four inputs need checking, and runs the body only when activeComposer.r allows. The body builds
 * the text from the date and draws it with H4_2.j in the theme font and action-text color. Each
 * pass then registers a lambda that reruns the function through recomposeProductAction.
 */
package productcard;

import Aa.F_2;

import app.date.DateUtils;
import app.res.ResourceIds;
import app.theme.ThemeAccessor;
import app.theme.ThemeFonts;

import H0.H4_2;

import L0.C_2;
import L0.I1_2;
import L0.m1_2;
import L0.r_2;

import N1.k_2;

import java.util.Date;

public abstract class ProductActionKt {
    public static final void ProductAction(a1.m modifier, boolean hideDate, Date date, long fontSize, r_2 composer, int changed, int defaults) {
        Date shownDate = date;
        int dirty = changed;
        r_2 activeComposer = composer.i(1585504794);
        // Bit 0 of defaults (value 1) selects the default modifier and bit 3 (value 8) the default
        // font size. A defaulted input gets its dirty field set to all ones (6 or 0xC00) instead
        // of a comparison.
        int useDefaultModifier = defaults & 1;
        a1.m actualModifier;
        if(useDefaultModifier != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        }
        else if((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (activeComposer.X(modifier) ? 4 : 2) | changed;
        }
        else {
            actualModifier = modifier;
        }
        if((changed & 0x30) == 0) {
            dirty |= activeComposer.b(hideDate) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= activeComposer.I(date) ? 256 : 128;
        }
        int useDefaultFontSize = defaults & 8;
        if(useDefaultFontSize != 0) {
            dirty |= 0xC00;
        }
        else if((changed & 0xC00) == 0) {
            dirty |= activeComposer.e(fontSize) ? 2048 : 1024;
        }
        // Skips the body when none of the inputs changed
        if(activeComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if(useDefaultModifier != 0) {
                actualModifier = a1.m.a_5;
            }
            if(useDefaultFontSize != 0) {
                fontSize = Y1.x_2.f(10);
            }
            if(C_2.j()) {
                C_2.n(1585504794, dirty, -1, "gb.cydatra.pro.ui.components.productcard.components.ProductAction (ProductAction.kt:21)");
            }
            String text = null;
            // hideDate wins: a non-null date is still dropped when hideDate is set.
            if(hideDate || date == null) {
                shownDate = null;
            }
            if(shownDate == null) {
                activeComposer.Y(2018219631);
            }
            else {
                activeComposer.Y(2018219632);
                text = E1.g_2.c(ResourceIds.productActionDate, new Object[]{DateUtils.formatDayMonth(shownDate)}, activeComposer, 0);
            }
            activeComposer.S();
            String displayText = text == null ? "" : text;
            long letterSpacing = Y1.x_2.f(0);
            k_2 fontFamily = ThemeFonts.getFontFamily();
            N1.C_2 fontWeight = N1.C_2.b.e();
            long color = ThemeAccessor.INSTANCE.getColors(activeComposer, 6).getActionText();
            // Shifting by 3 moves the modifier bits 1 to 3 into 0x70 and the font size bits 10 to
            // 12 into 0xE000. Separately, dirty >> 6 & 0x70 moves bits 10 to 12 down to bits 4 to
            // 6 for the next argument.
            int shiftedDirty = dirty << 3;
            // fontSize also fills the twelfth argument, the slot where Rating passes its own line
            // height.
            H4_2.j(displayText, actualModifier, color, null, fontSize, null, fontWeight, fontFamily, letterSpacing, null, null, fontSize, 0, false, 0, 0, null, null, activeComposer, (shiftedDirty & 0x70 | 0x6D80000 | shiftedDirty & 0xE000), dirty >> 6 & 0x70, 259624);
            if(C_2.j()) {
                C_2.m();
            }
        }
        else {
            activeComposer.P();
        }
        I1_2 recomposeScope0 = activeComposer.n();
        if(recomposeScope0 != null) {
            a1.m scopeModifier = actualModifier;
            long scopeFontSize = fontSize;
            // The lambda captures the original changed, defaults and date, but it captures the
            // modifier and font size after the defaults were filled in.
            recomposeScope0.a((nextComposer, nextChanged) -> ProductActionKt.recomposeProductAction(scopeModifier, hideDate, date, scopeFontSize, changed, defaults, (r_2) nextComposer, (Integer) nextChanged));
        }
    }

    private static final F_2 recomposeProductAction(a1.m modifier, boolean hideDate, Date date, long fontSize, int changed, int defaults, r_2 composer, int ignoredChanged) {
        ProductActionKt.ProductAction(modifier, hideDate, date, fontSize, composer, m1_2.a(changed | 1), defaults);
        return F_2.a;
    }
}
