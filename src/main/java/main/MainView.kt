package main

/**
 * The screen that hosts the player screens; a player screen looks for it when it attaches.
 */
interface MainView
