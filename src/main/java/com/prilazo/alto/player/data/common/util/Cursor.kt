/*
 * Typed column reads: the default value's runtime type picks the getter. Any exception from the
 * lookup or the read gives back the default. A default of any other type, such as Boolean, throws
 * IOException.
 */
package com.prilazo.alto.player.data.common.util

import android.database.Cursor

import java.io.IOException

/**
 * Получение значения столбца по ключу; тип определяется значением по умолчанию,
 * которое возвращается при ошибке чтения
 */
fun <T> Cursor.get(key: String, defaultValue: T): T = when (defaultValue) {
    is Float -> try {
        getFloat(getColumnIndex(key))
    } catch (e: Exception) {
        defaultValue
    }
    is Int -> try {
        getInt(getColumnIndex(key))
    } catch (e: Exception) {
        defaultValue
    }
    is String -> try {
        // A SQL NULL read as a null String also yields the default.
        getString(getColumnIndex(key)).let {
            return@let if (it !== null) it else defaultValue
        }
    } catch (e: Exception) {
        defaultValue
    }
    is Long -> try {
        getLong(getColumnIndex(key))
    } catch (e: Exception) {
        defaultValue
    }

    else -> throw IOException()
} as T
