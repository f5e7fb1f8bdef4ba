package com.prilazo.alto.player.vlc.component.manager

import android.content.Context
import android.content.Intent
import com.prilazo.alto.player.vlc.ui.main.MainActivity

class PlayerApplication(private val context: Context) : BaseApplicationManager() {

    // The package name is always the one of this application; assignments are ignored.
    override var packageName: String
        get() = context.packageName
        set(value) {}

    override fun startApplication(params: Map<String, Any>, packageName: String): Boolean {
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task. NEW_TASK is
        // required when the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Returns false without starting anything if no activity resolves.
        if (intent.resolveActivity(context.packageManager) != null) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtras(getBundle(params))
            context.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * Fixed value; verifyVersion compares it as the parts 1, 4 and 5.
     */
    override fun getVersion(packageName: String): String = "1.4.5"
}
