/*
 * Empty marker interface that declares no members.
 */
package com.prilazo.alto.player.domain.source

interface Source {
}
