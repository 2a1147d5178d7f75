/*
 * Tracks the RxJava Disposables a subclass registers and disposes every one that is still active
 * when the ViewModel is cleared. A ReentrantLock guards the list, so registration from other
 * threads cannot race the cleanup loop.
 */
package uk.co.telnetro.fiveMinYoga.base;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class BaseViewModel extends ViewModel {

    private final List<Disposable> activeOperations = new LinkedList<>();
    private final ReentrantLock lock = new ReentrantLock();

    protected void addActiveOperation(@Nullable Disposable active) {

        lock.lock();
        try {
            // Null is accepted and stored; the cleanup loop skips null entries.
            this.activeOperations.add(active);
        } finally {
            lock.unlock();
        }
    }

    @CallSuper
    @Override
    protected void onCleared() {
        super.onCleared();

        lock.lock();
        try {
            for (Disposable active : this.activeOperations) {
                if (null != active && !active.isDisposed()) {
                    active.dispose();
                }
            }
            // Emptying the list after disposal drops the references so the finished operations can
            // be collected.
            this.activeOperations.clear();
        } finally {
            lock.unlock();
        }
    }
}
