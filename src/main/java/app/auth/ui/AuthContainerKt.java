/*
 * Lays out a container for auth UI: an outer Box that carries the caller's modifier, holding a
 * bordered Column with a themed background that can show LogoHorizontal and a spacer before
 * running the caller's content lambda in the Column's scope. AuthContainer first folds each
 * argument into the dirty mask, then either emits both layout nodes or skips its body, and finally
 * registers a restart lambda that re-enters through AuthContainer$lambda$4. The shared maxWidth
 * and containerShape fields and the theme's container colors set the Column's look.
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
import Oa.Function3;

import Y1.Dp;

import a1.Alignment;
import a1.ComposedModifierKt;
import a1.Modifier;

import ui.border.BackgroundKt;
import ui.border.BorderKt;
import ui.border.BorderStrokeKt;

import app.theme.ThemeAccessor;

import i0.ColumnKt;
import i0.ColumnScopeInstance;
import i0.PaddingKt;
import i0.BoxKt;
import i0.BoxScopeInstance;
import i0.SizeKt;
import i0.SpacerKt;
import i0.Arrangement;

import q0.RoundedCornerShape;
import q0.RoundedCornerShapeKt;

import x1.MeasurePolicy;

import z1.ComposeUiNode;

public abstract class AuthContainerKt {
   /**
    * Computed once when the class loads and passed to SizeKt.A alongside 0.0F when the card
    * modifier is built.
    */
   private static final float maxWidth = Dp.g(480);
   /**
    * Passed to both the border call and the background call, so both get the same shape object in
    * every composition.
    */
   private static final RoundedCornerShape containerShape = RoundedCornerShapeKt.c(Dp.g((float)16));

   /**
    * Restart entry point: reruns AuthContainer with the captured arguments and the first call's
    * changed and defaults, setting bit 0 of changed before RecomposeScopeImplKt.a gets it.
    */
   private static final Unit AuthContainer$lambda$4(Modifier modifier, boolean showLogo, Function3 content, int changed, int defaults, Composer composer, int changedArg) {
      AuthContainer(modifier, showLogo, content, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * defaults marks omitted arguments, 1 for modifier, 2 for showLogo and 4 for content; changed
    * and dirty give each argument a two-bit slot, masks 6, 48 and 384 in that order.
    */
   public static final void AuthContainer(Modifier modifier, boolean showLogo, Function3 content, Composer composer, int changed, int defaults) {
      Composer restartComposer = composer.i(-1140333126);
      int modifierDefault = defaults & 1;
      int dirty;
      // An omitted modifier forces its slot to 6; an empty caller slot gets 4 or 2 from
      // X(modifier); a filled caller slot is kept. showLogo and content below follow the same
      // pattern with 32/16 and 256/128.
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

      int showLogoDefault = defaults & 2;
      if(showLogoDefault != 0) {
         dirty |= 48;
      } else if((changed & 48) == 0) {
         int showLogoChanged;
         if(restartComposer.b(showLogo)) {
            showLogoChanged = 32;
         } else {
            showLogoChanged = 16;
         }

         dirty |= showLogoChanged;
      }

      int contentDefault = defaults & 4;
      if(contentDefault != 0) {
         dirty |= 384;
      } else if((changed & 384) == 0) {
         int contentChanged;
         if(restartComposer.I(content)) {
            contentChanged = 256;
         } else {
            contentChanged = 128;
         }

         dirty |= contentChanged;
      }

      // 147 is bit 0 plus the low bit of each slot, and 146 is the same without bit 0, so the body
      // is skipped and P() runs only when dirty & 147 equals 146. Example: dirty 146 skips, while
      // 148 (modifier slot 4) masks to 144 and composes.
      if(restartComposer.r((dirty & 147) != 146, dirty & 1)) {
         if(modifierDefault != 0) {
            modifier = Modifier.a_5;
         }

         if(showLogoDefault != 0) {
            showLogo = true;
         }

         if(contentDefault != 0) {
            content = ComposableSingletons$AuthContainerKt.INSTANCE.getDefaultContent();
         }

         if(ComposerKt.j()) {
            ComposerKt.n(-1140333126, dirty, -1, "gb.cydatra.pro.ui.screen.auth.components.AuthContainer (AuthContainer.kt:29)");
         }

         Modifier outerModifier = SizeKt.h(modifier, 0.0F, 1, (Object)null);
         float padding = Dp.g((float)16);
         outerModifier = PaddingKt.q(outerModifier, padding, padding, padding, Dp.g((float)24));
         Alignment boxAlignment = Alignment.a.m();
         MeasurePolicy boxPolicy = BoxKt.i(boxAlignment, false);
         int boxKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
         CompositionLocalMap boxLocals = restartComposer.u();
         Modifier boxModifier = ComposedModifierKt.e(restartComposer, outerModifier);
         Function0 boxFactory = ComposeUiNode.W.b();
         if(restartComposer.m() == null) {
            ComposablesKt.d();
         }

         // Emit the outer Box layout node
         restartComposer.M();
         if(restartComposer.g()) {
            restartComposer.J(boxFactory);
         } else {
            restartComposer.v();
         }

         Composer boxUpdater = Updater.b(restartComposer);
         Updater.f(boxUpdater, boxPolicy, ComposeUiNode.W.d());
         Updater.f(boxUpdater, boxLocals, ComposeUiNode.W.f());
         Updater.c(boxUpdater, boxKeyHash, ComposeUiNode.W.c());
         Updater.d(boxUpdater, ComposeUiNode.W.a());
         Updater.f(boxUpdater, boxModifier, ComposeUiNode.W.e());
         BoxScopeInstance boxScope = BoxScopeInstance.a;
         // The card chain starts from Modifier.a_5, so the caller's modifier reaches only the
         // outer Box.
         Modifier cardModifier = Modifier.a_5;
         cardModifier = SizeKt.h(SizeKt.A(cardModifier, 0.0F, maxWidth, 1, (Object)null), 0.0F, 1, (Object)null);
         ThemeAccessor theme = ThemeAccessor.INSTANCE;
         cardModifier = BorderKt.g(cardModifier, BorderStrokeKt.a(Dp.g((float)1), theme.getColors(restartComposer, 6).getContainer().getBorder()), containerShape);
         Modifier columnModifier = PaddingKt.n(BackgroundKt.c(cardModifier, theme.getColors(restartComposer, 6).getContainer().getBackground(), containerShape), Dp.g((float)16));
         Alignment.Horizontal horizontalAlignment = Alignment.a.g();
         MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.a.h(), horizontalAlignment, restartComposer, 48);
         int columnKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
         CompositionLocalMap columnLocals = restartComposer.u();
         columnModifier = ComposedModifierKt.e(restartComposer, columnModifier);
         Function0 columnFactory = ComposeUiNode.W.b();
         if(restartComposer.m() == null) {
            ComposablesKt.d();
         }

         // Emit the bordered Column layout node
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
         // Each path makes exactly one Y call, with its own key, before the shared S() call below.
         if(showLogo) {
            restartComposer.Y(848945079);
            // Passing null with defaults 1 lets LogoHorizontal substitute its default modifier,
            // while the 52 size is given, so its size default is not used.
            LogoHorizontalKt.LogoHorizontal((Modifier)null, Dp.g((float)52), restartComposer, 48, 1);
            SpacerKt.a(SizeKt.i(Modifier.a_5, Dp.g((float)32)), restartComposer, 6);
         } else {
            restartComposer.Y(847022180);
         }

         restartComposer.S();
         // Content's slot, 128 or 256, shifts right by 3 to 16 or 32, is masked by 112 and has 6
         // OR'd in; a dirty holding 256 passes 38.
         content.invoke(columnScope, restartComposer, dirty >> 3 & 112 | 6);
         // The two y() calls match the Column's M() and then the Box's M().
         restartComposer.y();
         restartComposer.y();
         if(ComposerKt.j()) {
            ComposerKt.m();
         }
      } else {
         restartComposer.P();
      }

      ScopeUpdateScope scope = restartComposer.n();
      if(scope != null) {
         // The lambda can capture only effectively final locals, and these three may have been
         // reassigned to defaults above.
         Modifier finalModifier = modifier;
         boolean finalShowLogo = showLogo;
         Function3 finalContent = content;
         // The original changed and defaults are passed rather than dirty, so the next call
         // rebuilds dirty and reapplies the defaults.
         scope.a((nextComposer, nextChanged) -> AuthContainer$lambda$4(finalModifier, finalShowLogo, finalContent, changed, defaults, (Composer)nextComposer, (Integer)nextChanged));
      }

   }
}
