/*
 * Holds five composable lambdas, built once in static fields. Four of them draw a single icon from
 * a drawable resource with no modifier. The filter chip lambda instead builds a brand FilterModel
 * and renders a SubFiltersToolbar with it. Getter names do not map one to one onto resources:
 * getLabelComposable returns the lambda drawing DrawableRes.Text, and getIconComposable returns
 * the one drawing DrawableRes.IconLabel. Every render method shares the same skip check, paired
 * trace events and skipToGroupEnd fallback.
 */
package filters.components;

import Aa.Unit;

import E1.PainterResources_androidKt;

import H0.IconKt;

import L0.Composer;
import L0.ComposerKt;

import Oa.Function2;

import T0.ComposableLambdaKt;

import gb.cydatra.pro.domain.model.filters.Filter;
import gb.cydatra.pro.domain.model.filters.FilterModel;

import app.res.DrawableRes;

// Cached composable lambdas used by the sub-filters toolbar.
public final class SubFiltersToolbarComposables {
    /**
     * Each field pairs a fixed key with its render method. The key reappears in that method's
     * traceEventStart, which ties trace entries to the lambda.
     */
    private static Function2 titleComposable = ComposableLambdaKt.composableLambdaInstance(-449750681, false,
            (Function2) ($composer, $changed) -> renderTitle((Composer) $composer, (Integer) $changed));
    private static Function2 labelComposable = ComposableLambdaKt.composableLambdaInstance(-897020826, false,
            (Function2) ($composer, $changed) -> renderLabel((Composer) $composer, (Integer) $changed));
    private static Function2 iconComposable = ComposableLambdaKt.composableLambdaInstance(1962614447, false,
            (Function2) ($composer, $changed) -> renderIconLabel((Composer) $composer, (Integer) $changed));
    private static Function2 subtitleComposable = ComposableLambdaKt.composableLambdaInstance(-1790678727, false,
            (Function2) ($composer, $changed) -> renderSubtitle((Composer) $composer, (Integer) $changed));
    private static Function2 filterChipComposable = ComposableLambdaKt.composableLambdaInstance(-1170945423, false,
            (Function2) ($composer, $changed) -> renderFilterChip((Composer) $composer, (Integer) $changed));
    /**
     * Shared singleton for reaching the getters.
     */
    public static final SubFiltersToolbarComposables instance = new SubFiltersToolbarComposables();

    private static final Unit renderIconLabel(Composer $composer, int $changed) {
        // Runs the body unless the low two bits of $changed are 2 and the composer allows
        // skipping. For example, $changed = 6 gives 6 & 3 = 2, a skip candidate, while $changed =
        // 4 gives 0 and always runs the body.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1962614447, $changed, -1, "gb.cydatra.pro.ui.screen.filters.components.ComposableSingletons$SubFiltersToolbarKt.lambda$1962614447.<anonymous> (SubFiltersToolbar.kt:130)");
            }
            // Passes null where the filter item icons pass a size modifier.
            IconKt.d(PainterResources_androidKt.painterResource(DrawableRes.IconLabel, $composer, 0), "", null, 0L, $composer, l1.d_2.g | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Closing the group on skip keeps the composer's recorded structure aligned with the
            // earlier composition.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderFilterChip(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1170945423, $changed, -1, "gb.cydatra.pro.ui.screen.filters.components.ComposableSingletons$SubFiltersToolbarKt.lambda$-1170945423.<anonymous> (SubFiltersToolbar.kt:152)");
            }
            // Sample brand filter built without an explicit value list, unlike the six-value
            // sample used for filter items.
            FilterModel sampleFilter = new FilterModel(Filter.WithValues.Brand.INSTANCE, false, null, 6, null);
            // Renders the toolbar with the sample filter, an empty title string and true. The
            // remaining four object arguments are null.
            SubFiltersToolbarKt.SubFiltersToolbar(sampleFilter, "", true, null, null, null, null, $composer, 432, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderSubtitle(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1790678727, $changed, -1, "gb.cydatra.pro.ui.screen.filters.components.ComposableSingletons$SubFiltersToolbarKt.lambda$-1790678727.<anonymous> (SubFiltersToolbar.kt:139)");
            }
            IconKt.d(PainterResources_androidKt.painterResource(DrawableRes.Subtitle, $composer, 0), "", null, 0L, $composer, l1.d_2.g | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderTitle(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Trace start and end sit behind the same check, so each started event gets a matching
            // end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-449750681, $changed, -1, "gb.cydatra.pro.ui.screen.filters.components.ComposableSingletons$SubFiltersToolbarKt.lambda$-449750681.<anonymous> (SubFiltersToolbar.kt:71)");
            }
            IconKt.d(PainterResources_androidKt.painterResource(DrawableRes.Title, $composer, 0), "", null, 0L, $composer, l1.d_2.g | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderLabel(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-897020826, $changed, -1, "gb.cydatra.pro.ui.screen.filters.components.ComposableSingletons$SubFiltersToolbarKt.lambda$-897020826.<anonymous> (SubFiltersToolbar.kt:123)");
            }
            // Same resource as the text icon in FilterItemComposables, but drawn without its
            // modifier.
            IconKt.d(PainterResources_androidKt.painterResource(DrawableRes.Text, $composer, 0), "", null, 0L, $composer, l1.d_2.g | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getSubtitleComposable() {
        return subtitleComposable;
    }

    public final Function2 getTitleComposable() {
        return titleComposable;
    }

    /**
     * Despite its name, this getter returns the lambda that draws the DrawableRes.Text icon, the
     * same resource FilterItemComposables uses for its text item.
     */
    public final Function2 getLabelComposable() {
        return labelComposable;
    }

    /**
     * Returns the lambda drawing DrawableRes.IconLabel, keyed 1962614447.
     */
    public final Function2 getIconComposable() {
        return iconComposable;
    }
}
