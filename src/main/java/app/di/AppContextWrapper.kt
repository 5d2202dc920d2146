package app.di

import android.content.Context

/** Wraps each activity's base context (BaseActivity.attachBaseContext); the app keeps it as it is. */
class AppContextWrapper {
    fun wrap(base: Context): Context = base
}
