/*
 * Steps one place forward or back from an element's first match, and returns the element unchanged
 * at either end.
 */
package com.prilazo.alto.player.domain.component.kts

fun <T> List<T>.nextElem(currentElem: T): T {
    // An absent element gives index -1, so nextElem returns the first element of a non-empty list.
    val currentIndex = indexOf(currentElem)
    val elem = currentIndex + 1
   return  if (elem <= size - 1) get(elem) else currentElem
}

fun <T> List<T>.prevElem(currentElem: T): T {
    val currentIndex = indexOf(currentElem)
    val elem = currentIndex - 1
   return  if (elem >= 0) get(elem) else currentElem
}
