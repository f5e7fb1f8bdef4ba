/*
 * ResultLauncher subclass with no state of its own and no overrides.
 */
package app.result;

import launcher.ResultLauncher;

public final class EmptyResult extends ResultLauncher {

    public EmptyResult() {}
}
