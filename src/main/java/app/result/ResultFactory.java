/*
 * Creates a ResultLauncher from a result contract and the callback that receives its results.
 */
package app.result;

import callback.CallbackAdapter;

import contract.ResultContract;

import launcher.ResultLauncher;

public interface ResultFactory {
    ResultLauncher createResult(ResultContract contract, CallbackAdapter callback);
}
