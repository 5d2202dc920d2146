/*
 * Gives each event instance a random UUID string, used to remove it once handled.
 */
package app.mvi

import java.util.UUID

abstract class UiEvent2 {
    val uuid: String = UUID.randomUUID().toString()
}
