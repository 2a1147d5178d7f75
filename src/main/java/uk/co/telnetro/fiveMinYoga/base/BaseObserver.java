/*
 * Gives RxJava observers empty onSubscribe and onComplete bodies, so a subclass needs to write
 * only onNext and onError.
 */
package uk.co.telnetro.fiveMinYoga.base;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for streams whose subscribers only handle values and errors. Subclasses that keep the
 * subscription override onSubscribe; completion needs no handling.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * The Disposable is dropped here, so a subclass that wants to cancel the stream must override
     * this and keep it.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Nothing to keep by default: the stream runs until it ends or its owner disposes it.
    }

    @Override
    public void onComplete() {
        // The app's streams deliver their result in onNext, so completion carries nothing.
    }
}
