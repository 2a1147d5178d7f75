package uk.co.telnetro.fiveMinYoga.api.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class WorkerJobApiImpl implements WorkerJobApi {

    private final Context context;

    public WorkerJobApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public void schedule(String name, Class<? extends ListenableWorker> worker, Data data) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).setInputData(data).build();
        // WorkManager is looked up on use, so it is initialized with the application's configuration.
        WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request);
        Logger.i("Work scheduled: %s [%s]", name, request.getId());
    }
}
