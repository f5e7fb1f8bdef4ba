/*
 * Shared constants: a zero-length Continuation array and a Symbol labelled NULL.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.Symbol;

public abstract class Defaults {

    public static final Continuation[] EMPTY_ITEMS = {};

    public static final Symbol NULL_TYPE = new Symbol("NULL");
}
