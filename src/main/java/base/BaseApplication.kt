package base

import android.app.Application

/** The app's base Application: App extends it. */
abstract class BaseApplication : Application()
