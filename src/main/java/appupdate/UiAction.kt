/*
 * Lists the two user actions the update screen sends to its view model. Each is a singleton object
 * with hand-written equals, hashCode and toString. Equality holds only within the same object
 * type.
 */
package appupdate

import app.mvi.UiAction as BaseUiAction

sealed class UiAction : BaseUiAction {
    object UpdateClick : UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UpdateClick) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A constant is consistent with equals, since every reference to the object compares
            // equal.
            return -724919827
        }

        override fun toString(): String {
            // The printed name carries an On prefix the object name lacks.
            return "OnUpdateClick"
        }
    }
    object LaterClick : UiAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LaterClick) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return 75052270
        }

        override fun toString(): String {
            return "OnLaterClick"
        }
    }
}
