/*
 * Draws a product rating as a row holding an icon and the rating formatted to one decimal place,
 * using the same dirty-bitmask and skip scheme as ProductAction. A null rating draws nothing and
 * returns early after registering its rerun lambda. Otherwise the row node is set up, the icon and
 * text are drawn, and a second rerun lambda is registered at the end.
 */
package productcard;

import Aa.F_2;

import app.format.NumberFormatter;
import app.res.DrawableRes;
import app.theme.ThemeAccessor;
import app.theme.ThemeColors;
import app.theme.ThemeFonts;

import H0.H4_2;
import H0.L1_2;

import L0.C_2;
import L0.I1_2;
import L0.O_2;
import L0.m1_2;
import L0.m2_2;
import L0.r_2;

import Oa.a_2;

import a1.e_2;
import a1.k_2;

import ui.border.j_2;

import i0.b1_2;
import i0.n1_2;
import i0.r1_2;
import i0.t1_2;

import l1.d_2;

import java.text.DecimalFormat;

public abstract class RatingKt {
    /**
     * One DecimalFormat with pattern 0.0 is shared by all calls. The pattern gives one digit after
     * the point, so DecimalFormat alone prints 4 as 4.0.
     */
    private static final DecimalFormat ratingFormat;

    static {
        ratingFormat = new DecimalFormat("0.0");
    }

    public static final void Rating(a1.m modifier, Float rating, r_2 composer, int changed, int defaults) {
        a1.m actualModifier;
        int dirty = changed;
        r_2 activeComposer = composer.i(-686119857);
        int useDefaultModifier = defaults & 1;
        // Only bit 0 of defaults is used. When it is set, the modifier's dirty field becomes 6 and
        // a1.m.a_5 replaces the modifier in the body.
        if(useDefaultModifier != 0) {
            dirty |= 6;
            actualModifier = modifier;
        }
        else {
            actualModifier = modifier;
            if((changed & 6) == 0) {
                dirty |= (activeComposer.X(actualModifier) ? 4 : 2);
            }
        }
        if((changed & 0x30) == 0) {
            dirty |= (activeComposer.X(rating) ? 0x20 : 16);
        }
        // Skips the body when none of the inputs changed
        if(activeComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if(useDefaultModifier != 0) {
                actualModifier = a1.m.a_5;
            }
            if(C_2.j()) {
                C_2.n(-686119857, dirty, -1, "gb.cydatra.pro.ui.components.productcard.components.Rating (Rating.kt:29)");
            }
            // A null rating skips the row. C_2.m() pairs with the C_2.n call above, and the rerun
            // lambda is registered here because the one at the end is never reached.
            if(rating == null) {
                if(C_2.j()) {
                    C_2.m();
                }
                I1_2 recomposeScope0 = activeComposer.n();
                if(recomposeScope0 != null) {
                    a1.m currentModifier = actualModifier;
                    recomposeScope0.a((nextComposer, nextChanged) -> RatingKt.recomposeRating(currentModifier, rating, changed, defaults, (r_2) nextComposer, (Integer) nextChanged));
                    return;
                }
                return;
            }
            ThemeAccessor themeAccessor = ThemeAccessor.INSTANCE;
            a1.m rowModifier = b1_2.r(j_2.c(actualModifier, themeAccessor.getColors(activeComposer, 6).getPalette().getBackground(), q0.g_2.e(0.0f, Y1.i_2.g(8), 0.0f, 0.0f, 13, null)), 0.0f, 0.0f, Y1.i_2.g(5), 0.0f, 11, null);
            e_2.c_2 verticalAlignment = e_2.a.i();
            x1.P_2 measurePolicy = n1_2.b(i0.g_2.a.g(), verticalAlignment, activeComposer, 0x30);
            int compositeKeyHash = Long.hashCode(L0.m.b(activeComposer, 0));
            O_2 localMap = activeComposer.u();
            a1.m materializedModifier = k_2.e(activeComposer, rowModifier);
            z1.g_2.a_2 nodeCompanion = z1.g_2.W;
            a_2 nodeConstructor = nodeCompanion.b();
            if(activeComposer.m() == null) {
                L0.m.d();
            }
            activeComposer.M();
            // activeComposer.g() chooses between J with the node constructor and v(). The measure
            // policy, local map, key hash and materialized modifier are then passed to m2_2, in
            // that order, with nodeCompanion's slots.
            if(activeComposer.g()) {
                activeComposer.J(nodeConstructor);
            }
            else {
                activeComposer.v();
            }
            r_2 updater = m2_2.b(activeComposer);
            m2_2.f(updater, measurePolicy, nodeCompanion.d());
            m2_2.f(updater, localMap, nodeCompanion.f());
            m2_2.c(updater, compositeKeyHash, nodeCompanion.c());
            m2_2.d(updater, nodeCompanion.a());
            m2_2.f(updater, materializedModifier, nodeCompanion.e());
            r1_2 rowScope = r1_2.a;
            a1.m iconModifier = t1_2.t(a1.m.a_5, Y1.i_2.g(12));
            d_2 painter = E1.d_2.c(DrawableRes.ratingIcon, activeComposer, 0);
            ThemeColors themeColors = themeAccessor.getColors(activeComposer, 6);
            // Unboxes rating. Any value above 0 uses iconActive, so 0.0 and negative values get
            // iconInactive.
            L1_2.d(painter, null, iconModifier, (float)rating > 0.0f ? themeColors.getIconActive() : themeColors.getIconInactive(), activeComposer, d_2.g | 0x1B0, 0);
            String text = NumberFormatter.format(RatingKt.ratingFormat, rating);
            long textColor = themeAccessor.getColors(activeComposer, 6).getPalette().getText();
            long fontSize = Y1.x_2.f(10);
            long lineHeight = Y1.x_2.f(10);
            N1.k_2 fontFamily = ThemeFonts.getFontFamily();
            // Font size and line height both come from Y1.x_2.f(10). The text gets a null
            // modifier, while the icon uses t1_2.t with Y1.i_2.g(12).
            H4_2.j(text, null, textColor, null, fontSize, null, N1.C_2.b.e(), fontFamily, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, activeComposer, 14180352, 48, 259882);
            activeComposer.y();
            if(C_2.j()) {
                C_2.m();
            }
        }
        else {
            activeComposer.P();
        }
        I1_2 recomposeScope1 = activeComposer.n();
        if(recomposeScope1 != null) {
            a1.m scopeModifier = actualModifier;
            recomposeScope1.a((nextComposer, nextChanged) -> RatingKt.recomposeRatingCopy(scopeModifier, rating, changed, defaults, (r_2) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * recomposeRating and recomposeRatingCopy have the same body. Each reruns Rating with the
     * captured changed plus bit 0, passed through m1_2.a, and ignores the composer's own changed
     * value.
     */
    private static final F_2 recomposeRating(a1.m modifier, Float rating, int changed, int defaults, r_2 composer, int ignoredChanged) {
        RatingKt.Rating(modifier, rating, composer, m1_2.a(changed | 1), defaults);
        return F_2.a;
    }

    private static final F_2 recomposeRatingCopy(a1.m modifier, Float rating, int changed, int defaults, r_2 composer, int ignoredChanged) {
        RatingKt.Rating(modifier, rating, composer, m1_2.a(changed | 1), defaults);
        return F_2.a;
    }
}
