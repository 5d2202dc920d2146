/*
 * Stacks logo_primary above logo_secondary in a Column built from Arrangement.a.h() and
 * Alignment.a.g(), with the caller's modifier applied to the Column only. LogoVertical folds its
 * single argument into dirty, emits the Column or skips it, and registers a restart lambda that
 * re-enters through LogoVertical$lambda$3 with the same modifier.
 */
package app.auth.ui;

import Aa.Unit;

import L0.ComposerKt;
import L0.ScopeUpdateScope;
import L0.CompositionLocalMap;
import L0.ComposablesKt;
import L0.RecomposeScopeImplKt;
import L0.Updater;
import L0.Composer;

import Oa.Function0;

import Y1.Dp;

import a1.Alignment;
import a1.ComposedModifierKt;
import a1.Modifier;

import ui.border.ImageKt;

import i0.ColumnKt;
import i0.ColumnScopeInstance;
import i0.PaddingKt;
import i0.Arrangement;
import i0.SizeKt;

import l1.Painter;

import E1.PainterResources_androidKt;

import app.res.DrawableRes;

import x1.MeasurePolicy;

import z1.ComposeUiNode;

public abstract class LogoVerticalKt {
   /**
    * Restart entry point: reruns LogoVertical with the captured modifier and the first call's
    * changed and defaults, with bit 0 of changed set.
    */
   private static final Unit LogoVertical$lambda$3(Modifier modifier, int changed, int defaults, Composer composer, int changedArg) {
      LogoVertical(modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Only modifier can be omitted, through defaults bit 1; its dirty slot uses mask 6, filled with
    * 4 or 2 from X when the caller left it empty.
    */
   public static final void LogoVertical(Modifier modifier, Composer composer, int changed, int defaults) {
      Composer restartComposer = composer.i(1085259194);
      int modifierDefault = defaults & 1;
      int dirty;
      if(modifierDefault != 0) {
         dirty = changed | 6;
      } else if((changed & 6) == 0) {
         int modifierChanged;
         if(restartComposer.X(modifier)) {
            modifierChanged = 4;
         } else {
            modifierChanged = 2;
         }

         dirty = changed | modifierChanged;
      } else {
         dirty = changed;
      }

      // 3 is bit 0 plus the slot's low bit, so the body is skipped only when dirty & 3 is 2; dirty
      // 2 or 6 skips, while 4 masks to 0 and composes.
      if(restartComposer.r((dirty & 3) != 2, dirty & 1)) {
         if(modifierDefault != 0) {
            modifier = Modifier.a_5;
         }

         if(ComposerKt.j()) {
            ComposerKt.n(1085259194, dirty, -1, "gb.cydatra.pro.ui.screen.auth.components.LogoVertical (LogoVertical.kt:16)");
         }

         Alignment.Horizontal horizontalAlignment = Alignment.a.g();
         MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.a.h(), horizontalAlignment, restartComposer, 48);
         int columnKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
         CompositionLocalMap columnLocals = restartComposer.u();
         Modifier columnModifier = ComposedModifierKt.e(restartComposer, modifier);
         Function0 columnFactory = ComposeUiNode.W.b();
         if(restartComposer.m() == null) {
            ComposablesKt.d();
         }

         // Emit the Column layout node
         restartComposer.M();
         if(restartComposer.g()) {
            restartComposer.J(columnFactory);
         } else {
            restartComposer.v();
         }

         Composer columnUpdater = Updater.b(restartComposer);
         Updater.f(columnUpdater, columnPolicy, ComposeUiNode.W.d());
         Updater.f(columnUpdater, columnLocals, ComposeUiNode.W.f());
         Updater.c(columnUpdater, columnKeyHash, ComposeUiNode.W.c());
         Updater.d(columnUpdater, ComposeUiNode.W.a());
         Updater.f(columnUpdater, columnModifier, ComposeUiNode.W.e());
         ColumnScopeInstance columnScope = ColumnScopeInstance.a;
         // Both image chains start from base, so neither image gets the caller's modifier.
         Modifier base = Modifier.a_5;
         // The primary image gets two fixed values, 72 and 88, each wrapped in Dp.g and passed to
         // SizeKt.v.
         Modifier primaryModifier = SizeKt.v(base, Dp.g((float)72), Dp.g((float)88));
         Painter primaryPainter = PainterResources_androidKt.c(DrawableRes.logo_primary, restartComposer, 0);
         int painterStable = Painter.g;
         // Both images pass null where LogoHorizontal passes ContentScale.a.c(), and both use the
         // same flag value.
         ImageKt.c(primaryPainter, null, primaryModifier, null, null, 0.0F, null, restartComposer, painterStable | 432, 120);
         // The secondary image gets Dp.g(15) as the second of four padding values; the other three
         // are zero.
         Modifier secondaryModifier = PaddingKt.r(base, 0.0F, Dp.g((float)15), 0.0F, 0.0F, 13, (Object)null);
         ImageKt.c(PainterResources_androidKt.c(DrawableRes.logo_secondary, restartComposer, 0), null, secondaryModifier, null, null, 0.0F, null, restartComposer, painterStable | 432, 120);
         // One y() matches the Column's single M().
         restartComposer.y();
         if(ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         restartComposer.P();
      }

      ScopeUpdateScope scope = restartComposer.n();
      if(scope != null) {
         Modifier finalModifier = modifier;
         scope.a((nextComposer, nextChanged) -> LogoVertical$lambda$3(finalModifier, changed, defaults, (Composer)nextComposer, (Integer)nextChanged));
      }

   }
}
