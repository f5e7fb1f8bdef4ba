/*
 * Ties one result registration to a lifecycle. On start it records the callback and contract under
 * its key in the registry and delivers any result already waiting. On stop it drops that record,
 * and on destroy it calls registry.e with the key.
 */
package app.result;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

import bundles.BundleUtils;

import callback.CallbackAdapter;

import contract.ResultContract;

public final class LifecycleResultObserver implements p_2 {
    public final androidx.activity.result.a_2 registry;
    public final String key;
    public final CallbackAdapter callback;
    public final ResultContract contract;

    public LifecycleResultObserver(
            androidx.activity.result.a_2 registry, String key, CallbackAdapter callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void a(r_2 owner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            registry.e.put(
                    key, new RegistrationHolder(callback, contract));
            // A value stored in f is removed before it is handed to the callback, so it is
            // delivered once and in raw form.
            if (registry.f.containsKey(key)) {
                Object v = registry.f.get(key);
                registry.f.remove(key);
                callback.onResult(v);
            }
            Bundle pendingResults = registry.g;
            ActivityResult activityResult =
                    (ActivityResult) BundleUtils.getParcelable(pendingResults, key);

            // A stored ActivityResult is removed from the bundle and passed through
            // contract.parseResult before delivery. It is checked after f, so both can fire on a
            // single start.
            if (activityResult != null) {
                pendingResults.remove(key);
                callback.onResult(contract.parseResult(activityResult.u, activityResult.t));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            registry.e.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.e(key);
        }
    }
}
