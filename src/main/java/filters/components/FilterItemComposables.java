/*
 * Holds three composable lambdas, created once in static fields and exposed through getters. Two
 * of them draw a single icon from a drawable resource, with a modifier built from 24. The third
 * builds a brand FilterModel with six sample values and renders it through
 * FilterItemKt.filterWithValues. Each render method follows one pattern: it asks the composer
 * whether to run, wraps the drawing in optional trace events keyed by the same number given to
 * composableLambdaInstance, and otherwise skips to the group end.
 */
package filters.components;

import Aa.Unit;

import Ba.CollectionsKt;

import E1.PainterResources_androidKt;

import H0.IconKt;

import L0.Composer;
import L0.ComposerKt;

import Oa.Function2;

import T0.ComposableLambdaKt;

import Y1.i_2;

import a1.Modifier;

import gb.cydatra.pro.domain.model.filters.Filter;
import gb.cydatra.pro.domain.model.filters.FilterModel;
import gb.cydatra.pro.domain.model.filters.FilterValue;

import app.res.DrawableRes;

import i0.t1_2;

// Cached composable lambdas used by the filter item.
public final class FilterItemComposables {
    /**
     * Each lambda is built once at class initialisation and shared by every caller. The key given
     * here reappears in the traceEventStart call of the matching render method.
     */
    private static Function2 filterTextComposable = ComposableLambdaKt.composableLambdaInstance(-1285466495, false,
            (Function2) ($composer, $changed) -> renderTextItem((Composer) $composer, (Integer) $changed));
    private static Function2 filterIconComposable = ComposableLambdaKt.composableLambdaInstance(-126305576, false,
            (Function2) ($composer, $changed) -> renderIconItem((Composer) $composer, (Integer) $changed));
    private static Function2 filterSampleComposable = ComposableLambdaKt.composableLambdaInstance(-1543853529, false,
            (Function2) ($composer, $changed) -> renderSampleFilter((Composer) $composer, (Integer) $changed));
    /**
     * Singleton handle through which callers reach the getters.
     */
    public static final FilterItemComposables instance = new FilterItemComposables();

    private static final Unit renderIconItem(Composer $composer, int $changed) {
        // The first argument is false only when the low two bits of $changed equal 2. For example,
        // $changed = 2 gives 2 & 3 = 2, which lets the composer skip, while $changed = 0 or 1
        // forces the body to run.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Trace start and end are guarded by the same check, so each started event gets a
            // matching end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-126305576, $changed, -1, "gb.cydatra.pro.ui.screen.filters.components.ComposableSingletons$FilterItemKt.lambda$-126305576.<anonymous> (FilterItem.kt:126)");
            }
            Modifier modifier = t1_2.t(Modifier.Companion, i_2.g(24));
            IconKt.d(PainterResources_androidKt.painterResource(DrawableRes.FilterIcon, $composer, 0), "", modifier, 0L, $composer, l1.d_2.g | 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping must still close the group, so that the composer's slot structure stays
            // consistent with the previous composition.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderTextItem(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1285466495, $changed, -1, "gb.cydatra.pro.ui.screen.filters.components.ComposableSingletons$FilterItemKt.lambda$-1285466495.<anonymous> (FilterItem.kt:118)");
            }
            Modifier modifier = t1_2.t(Modifier.Companion, i_2.g(24));
            // Same drawing as renderIconItem, except that it uses the DrawableRes.Text resource.
            IconKt.d(PainterResources_androidKt.painterResource(DrawableRes.Text, $composer, 0), "", modifier, 0L, $composer, l1.d_2.g | 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderSampleFilter(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1543853529, $changed, -1, "gb.cydatra.pro.ui.screen.filters.components.ComposableSingletons$FilterItemKt.lambda$-1543853529.<anonymous> (FilterItem.kt:140)");
            }
            // Builds a brand filter holding six FilterValue entries, each constructed with
            // identical arguments apart from its label string.
            FilterModel sample = new FilterModel(Filter.WithValues.Brand.INSTANCE, false, CollectionsKt.listOf(new FilterValue[]{new FilterValue("Oreo", 0, null, null, true, null, 46, null), new FilterValue("Orebbbbonoherhkkko2", 0, null, null, true, null, 46, null), new FilterValue("Oreodfhfi3", 0, null, null, true, null, 46, null), new FilterValue("Oreo4", 0, null, null, true, null, 46, null), new FilterValue("Oreo55", 0, null, null, true, null, 46, null), new FilterValue("Oreofle6", 0, null, null, true, null, 46, null)}), 2, null);
            FilterItemKt.filterWithValues(sample, null, null, $composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getFilterIconComposable() {
        return filterIconComposable;
    }

    public final Function2 getFilterTextComposable() {
        return filterTextComposable;
    }
}
