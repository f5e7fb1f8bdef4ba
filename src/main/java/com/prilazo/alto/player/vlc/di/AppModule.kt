/*
 * Gathers seven Koin modules into one list so they load together.
 */
package com.prilazo.alto.player.vlc.di

val appModule = listOf(
    mvvm,
    repositories,
    managers,
    tools,
    useCases,
    local,
    storage
)
