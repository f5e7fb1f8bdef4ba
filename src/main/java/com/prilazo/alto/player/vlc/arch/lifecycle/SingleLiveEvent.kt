/*
 * A LiveData that delivers each set or posted value once, not again when an observer subscribes
 * later.
 */
package com.prilazo.alto.player.vlc.arch.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T : Any?> : MutableLiveData<T>() {

    /**
     * True from the moment a value is set or posted until an observer has taken it.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The wrapper lets a value through only if compareAndSet resets the pending flag. A
        // re-subscription after a configuration change then finds the flag false and skips the old
        // value.
        super.observe(owner, Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        // The flag is set at post time, before the value reaches the main thread.
        pending.set(true)
        super.postValue(value)
    }

    /**
     * Emits the value to the observer once.
     */
    fun send(value: T) = setValue(value)

    /**
     * Emits a null value to the observer.
     */
    fun call() {
        @Suppress("UNCHECKED_CAST")
        setValue(null as T)
    }
}
