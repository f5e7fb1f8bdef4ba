/*
 * Neighbour lookups by first equal occurrence; at either end the element itself is returned.
 */
package com.prilazo.alto.player.data.ktx

fun <T> List<T>.nextElem(currentElem: T) : T {
    // An absent element yields the first item.
    val nextI = this.indexOf(currentElem) + 1
    return when (nextI <= this.size - 1) {
        true -> this[nextI]

        else -> currentElem
    }
}

fun <T> List<T>.prevElem(currentElem: T) : T {
    val prevI = this.indexOf(currentElem) - 1

    return when (prevI >= 0) {
        true -> this[prevI]

        else -> currentElem
    }
}
