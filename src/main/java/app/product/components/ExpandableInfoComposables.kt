/*
 * Holds ready-made composable lambdas for a product's expandable ingredients block, kept as object
 * properties so callers can pass them as content slots. ingredientsLambda fills ExpandableInfo
 * with a fixed title and ingredient text; iconLambda puts that same block inside a Material
 * Surface. animatedVisibilityContent runs in an AnimatedVisibilityScope and draws a 52dp
 * full-width strip whose three gradient colors are spread evenly, so the overlay reaches 90%
 * surface alpha at 26dp and solid surface at the bottom edge.
 */
package app.product.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

object ExpandableInfoComposables {
    /**
     * The text is fixed in code rather than read from a product, so every caller shows the same
     * ingredients; enabled is false and the click handler does nothing.
     */
    val ingredientsLambda: @Composable () -> Unit = {
        ExpandableInfo(
            title = "Состав",
            text = """Начинка: говядина, филе куриное, телятина, вода, лук репчатый, мясо птицы механической обвалки, молоко сухое обезжиренное, соль, специи (лук, чеснок, лавровый лист), яичный порошок, декстроза, экстракты специй (перец черный, имбирь), усилитель вкуса и аромата глутамат натрия 1-замещенный, регуляторы кислотности (диацетат натрия, ацетат натрия, цитрат натрия 3-замещенный), ароматизатор; тесто: мука пшеничная высшего сорта, вода, соль, масло растительное. В заботе о вашем здоровье, мы обязаны указать возможность содержания в продукте аллергенов- сельдерея, горчицы и продуктов их переработки."""
                .trimIndent(),
            enabled = false,
            onButtonClick = {},
        )
    }

    /**
     * Surface gives the block the theme's surface background by default, and reuses
     * ingredientsLambda rather than repeating its arguments.
     */
    val iconLambda: @Composable () -> Unit = {
        Surface(
            content = ingredientsLambda,
        )
    }

    // Fade-out overlay drawn over the collapsed text
    val animatedVisibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Box(
            Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            ThemeAccessor.colors.colorScheme.surface.copy(alpha = .9f),
                            ThemeAccessor.colors.colorScheme.surface
                        )
                    ),
                )
        )
    }
}
