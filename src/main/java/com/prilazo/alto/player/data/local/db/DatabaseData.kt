/*
 * Abstracts database reads: a table name plus a condition string yield a nullable Cursor.
 */
package com.prilazo.alto.player.data.local.db

import android.database.Cursor

interface DatabaseData {
    fun select(rawQuery: String, tableName: String): Cursor?
}
