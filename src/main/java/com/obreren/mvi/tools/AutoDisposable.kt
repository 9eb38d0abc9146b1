/*
 * Holds Disposables in one CompositeDisposable that the bound Lifecycle's ON_DESTROY disposes
 * before the observer is removed. Nothing is disposed unless bind was called.
 */
package com.obreren.mvi.tools

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 跟随生命周期自动取消订阅
 */
class AutoDisposable : DefaultLifecycleObserver {
    private val compositeDisposable = CompositeDisposable()

    fun bind(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Once disposed, the CompositeDisposable disposes anything added later straight away.
        compositeDisposable.dispose()
        owner.lifecycle.removeObserver(this)
    }
}

fun Disposable.addTo(autoDisposable: AutoDisposable) = autoDisposable.add(this)
