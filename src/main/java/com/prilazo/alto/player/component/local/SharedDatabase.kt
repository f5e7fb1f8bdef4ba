/*
 * Reads rows from a content provider, addressing each table by appending its name to one fixed
 * authority path.
 */
package com.prilazo.alto.player.component.local

import android.content.Context
import android.net.Uri

import com.prilazo.alto.player.data.local.db.DatabaseData

class SharedDatabase(private val context: Context) : DatabaseData {
    companion object {
        private const val AUTHORITY_URI = "content://com.prilazo.alto.launcher.db.DataProvider/"
    }

    /**
     * rawQuery goes in as the selection (WHERE) clause without arguments, and the returned Cursor
     * may be null.
     */
    override fun select(
        rawQuery: String,
        tableName: String
    ) =
            context.contentResolver?.query(Uri.parse("$AUTHORITY_URI$tableName"), null,
                    rawQuery, null, null)
}
