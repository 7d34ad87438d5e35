package com.ralvotro.trunk.modules

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The application. Keeps itself, its context and the activity in front, for code that has no
 * context of its own (Router, DataCenter, toasts, broadcasts).
 */
class App : Application() {

    companion object {
        var app: App? = null
        var context: Context? = null
    }

    /**
     * The activity in front: set when an activity is created or resumed, cleared when that same
     * activity is destroyed.
     */
    var activity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        app = this
        context = applicationContext
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                this@App.activity = activity
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                this@App.activity = activity
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (this@App.activity === activity) {
                    this@App.activity = null
                }
            }
        })
    }
}
