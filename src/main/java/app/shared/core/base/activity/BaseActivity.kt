package app.shared.core.base.activity

import androidx.appcompat.app.AppCompatActivity
import app.listeners.ListenerRegistry
import app.listeners.ListenerSet

/**
 * Base of the app's detail activities: fragments that want a say in the back press register with it
 * ([ListenerRegistry]); [backPressHandler] asks them whether one vetoes it.
 */
abstract class BaseActivity(val backPressHandler: ListenerSet = ListenerSet()) : AppCompatActivity(),
    ListenerRegistry by backPressHandler
