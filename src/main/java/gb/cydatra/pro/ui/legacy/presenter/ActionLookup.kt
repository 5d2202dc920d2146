/*
 * Looks up the screen state stored for a screen type in the given map, returning null when that
 * type has no entry.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.screen.state.ScreenState

/**
 * ✅ Поиск состояния экрана по типу
 */
internal class ActionLookup(private val screens: LinkedHashMap<ScreenState.ScreenType, ScreenState>) {
    fun findAction(screenType: ScreenState.ScreenType): ScreenState? {
        return screens[screenType]
    }
}
