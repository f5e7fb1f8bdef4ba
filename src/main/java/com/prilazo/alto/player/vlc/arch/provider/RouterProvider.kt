/*
 * Exposes a router that may be null, so callers must check for it first.
 */
package com.prilazo.alto.player.vlc.arch.provider

import com.prilazo.alto.player.vlc.arch.router.Router

interface RouterProvider {
    val router: Router?
}
