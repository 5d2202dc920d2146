/*
 * Lays out logo_primary at the given size followed by logo_secondary at half of it, in a Row built
 * from arrangement.o(Dp.g(10)) and Alignment.a.i(). LogoHorizontal folds its two arguments into
 * dirty, emits the Row or skips it, then registers a restart lambda that calls back through
 * LogoHorizontal$lambda$4. AuthContainer calls it with an explicit Dp.g(52) size.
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

import i0.RowKt;
import i0.RowScopeInstance;
import i0.Arrangement;
import i0.SizeKt;

import l1.Painter;

import E1.PainterResources_androidKt;

import app.res.DrawableRes;

import x1.ContentScale;
import x1.MeasurePolicy;

import z1.ComposeUiNode;

public abstract class LogoHorizontalKt {
   /**
    * Restart entry point that reruns LogoHorizontal with the captured modifier and size and the
    * first call's changed and defaults, with bit 0 of changed set.
    */
   private static final Unit LogoHorizontal$lambda$4(Modifier modifier, float size, int changed, int defaults, Composer composer, int changedArg) {
      LogoHorizontal(modifier, size, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * defaults bit 1 omits modifier and bit 2 omits size; dirty keeps modifier in mask 6 (4 or 2
    * from X) and size in mask 48 (32 or 16 from c).
    */
   public static final void LogoHorizontal(Modifier modifier, float size, Composer composer, int changed, int defaults) {
      Composer restartComposer = composer.i(83057830);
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

      int sizeDefault = defaults & 2;
      if(sizeDefault != 0) {
         dirty |= 48;
      } else if((changed & 48) == 0) {
         int sizeChanged;
         if(restartComposer.c(size)) {
            sizeChanged = 32;
         } else {
            sizeChanged = 16;
         }

         dirty |= sizeChanged;
      }

      // 19 covers bit 0 and each slot's low bit, so the Row is skipped only when dirty & 19 is 18;
      // dirty 18 skips, while 20 (modifier slot 4) masks to 16 and composes.
      if(restartComposer.r((dirty & 19) != 18, dirty & 1)) {
         if(modifierDefault != 0) {
            modifier = Modifier.a_5;
         }

         if(sizeDefault != 0) {
            // This default also feeds both images, the primary at size and the secondary from half
            // of it.
            size = Dp.g((float)48);
         }

         if(ComposerKt.j()) {
            ComposerKt.n(83057830, dirty, -1, "gb.cydatra.pro.ui.screen.auth.components.LogoHorizontal (LogoHorizontal.kt:21)");
         }

         Alignment.Vertical verticalAlignment = Alignment.a.i();
         Arrangement arrangement = Arrangement.a;
         float spacing = Dp.g((float)10);
         MeasurePolicy rowPolicy = RowKt.b(arrangement.o(spacing), verticalAlignment, restartComposer, 54);
         int rowKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
         CompositionLocalMap rowLocals = restartComposer.u();
         // The caller's modifier reaches only the Row; both images build their chains from
         // Modifier.a_5.
         Modifier rowModifier = ComposedModifierKt.e(restartComposer, modifier);
         Function0 rowFactory = ComposeUiNode.W.b();
         if(restartComposer.m() == null) {
            ComposablesKt.d();
         }

         // Emit the Row layout node
         restartComposer.M();
         if(restartComposer.g()) {
            restartComposer.J(rowFactory);
         } else {
            restartComposer.v();
         }

         Composer rowUpdater = Updater.b(restartComposer);
         Updater.f(rowUpdater, rowPolicy, ComposeUiNode.W.d());
         Updater.f(rowUpdater, rowLocals, ComposeUiNode.W.f());
         Updater.c(rowUpdater, rowKeyHash, ComposeUiNode.W.c());
         Updater.d(rowUpdater, ComposeUiNode.W.a());
         Updater.f(rowUpdater, rowModifier, ComposeUiNode.W.e());
         RowScopeInstance rowScope = RowScopeInstance.a;
         Modifier primaryModifier = SizeKt.i(Modifier.a_5, size);
         Painter primaryPainter = PainterResources_androidKt.c(DrawableRes.logo_primary, restartComposer, 0);
         ContentScale contentScale = ContentScale.a.c();
         int painterStable = Painter.g;
         ImageKt.c(primaryPainter, null, primaryModifier, null, contentScale, 0.0F, null, restartComposer, painterStable | 24624, 104);
         // Half of size is taken before Dp.g; this image shares the primary's ContentScale.a.c()
         // value and flag value.
         Modifier secondaryModifier = SizeKt.i(Modifier.a_5, Dp.g(size / 2));
         ImageKt.c(PainterResources_androidKt.c(DrawableRes.logo_secondary, restartComposer, 0), null, secondaryModifier, null, ContentScale.a.c(), 0.0F, null, restartComposer, painterStable | 24624, 104);
         // One y() matches the single M() that emitted the Row.
         restartComposer.y();
         if(ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         restartComposer.P();
      }

      ScopeUpdateScope scope = restartComposer.n();
      if(scope != null) {
         // Copies let the lambda capture modifier and size, which may have been reassigned to
         // defaults above.
         Modifier finalModifier = modifier;
         float finalSize = size;
         scope.a((nextComposer, nextChanged) -> LogoHorizontal$lambda$4(finalModifier, finalSize, changed, defaults, (Composer)nextComposer, (Integer)nextChanged));
      }

   }
}
