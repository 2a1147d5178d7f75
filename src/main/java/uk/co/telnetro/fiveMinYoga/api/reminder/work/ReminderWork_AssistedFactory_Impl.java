/*
 * Implements the assisted factory by forwarding each create call to ReminderWork_Factory, which
 * supplies the injected ReminderApi. The static create wraps one instance in an InstanceFactory,
 * so the returned Provider hands back that same factory object on every get.
 */
package uk.co.telnetro.fiveMinYoga.api.reminder.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReminderWork_AssistedFactory_Impl implements ReminderWork_AssistedFactory {
    private final ReminderWork_Factory delegateFactory;

    ReminderWork_AssistedFactory_Impl(ReminderWork_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ReminderWork create(Context context, WorkerParameters params) {
        return delegateFactory.get(context, params);
    }

    public static Provider<ReminderWork_AssistedFactory> create(ReminderWork_Factory delegateFactory) {
        return InstanceFactory.create(new ReminderWork_AssistedFactory_Impl(delegateFactory));
    }
}
