// Stand-in for RxLife's bound Observable: main-thread delivery, disposed at ON_DESTROY.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public class ObservableLife<T> {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            subscribeOnMain(observer);
        } else {
            main.post(() -> subscribeOnMain(observer));
        }
    }

    private void subscribeOnMain(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleEventObserver[] watcher = new LifecycleEventObserver[1];
        upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    watcher[0] = (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            d.dispose();
                            lifecycle.removeObserver(watcher[0]);
                        }
                    };
                    lifecycle.addObserver(watcher[0]);
                })
                .doFinally(() -> main.post(() -> lifecycle.removeObserver(watcher[0])))
                .subscribe(observer);
    }
}
