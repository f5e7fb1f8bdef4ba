package com.prilazo.alto.player.data.local.common

/**
 * Abstract class that define the necessary information for entities in database.
 */
abstract class SharedEntity(val entityInfo: EntityInfo, open val id: Long) {
    /**
     * All values added to this map will be used to insert/update database.
     *
     * @return A map with values required on database as (key) column name and (value) his related value.
     */
    abstract fun getValues(): Map<String, Any>

    /**
     * The string "-1" marks a field as unset, so getValues leaves that column out of its map.
     */
    protected fun isNotIgnored(value: String) = value != "-1"
    protected fun isNotIgnored(value: Int) = value != IGNORED_VALUE

    companion object {
        const val IGNORED_VALUE = -1
    }
}
