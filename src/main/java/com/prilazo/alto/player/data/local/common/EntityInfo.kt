package com.prilazo.alto.player.data.local.common

/**
 * Abstract class that define the necessary information for [SharedEntity] in database.
 */
abstract class EntityInfo(
    val name: String,
    val columnID: String,
) {
    /**
     * Returns the CREATE TABLE statement for the table called name.
     */
    abstract fun createTableQuery(): String
}
