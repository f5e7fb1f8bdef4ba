package com.jalvivio.presentation.ui.activity

import com.prilazo.alto.player.vlc.R
import com.prilazo.alto.player.vlc.ui.main.MainActivity
import handler.ActionHandler
import logging.Logger
import navigation.Navigator
import org.koin.java.KoinJavaComponent

/**
 * The activity's lazy values, chosen by id: 0 its navigator, over the navigation host; 1 the
 * handler of its view model's actions; 2 its logger.
 */
class ActivityFactory(private val activity: MainActivity, private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> Navigator(activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!)
        1 -> ActionHandler(activity)
        else -> KoinJavaComponent.get(Logger::class.java)
    }
}
