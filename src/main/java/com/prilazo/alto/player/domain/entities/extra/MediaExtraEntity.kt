/*
 * Holds a media URL and a JSON payload, both empty by default.
 */
package com.prilazo.alto.player.domain.entities.extra

data class MediaExtraEntity(
	val url: String = "",
	val json: String = ""
)
