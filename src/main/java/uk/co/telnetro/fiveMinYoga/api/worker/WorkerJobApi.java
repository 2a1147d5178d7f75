package uk.co.telnetro.fiveMinYoga.api.worker;

import androidx.work.Data;
import androidx.work.ListenableWorker;

/**
 * Runs background jobs through WorkManager.
 */
public interface WorkerJobApi {

    /**
     * Enqueues a one-time run of the worker with the given input. The name is unique: a job
     * scheduled again under the same name replaces the pending one.
     */
    void schedule(String name, Class<? extends ListenableWorker> worker, Data data);
}
