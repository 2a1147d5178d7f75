/*
 * Application entry point: starts log collection, logs device info, and gives WorkManager a
 * configuration that uses the Hilt-injected worker factory.
 */
package uk.co.telnetro.fiveMinYoga;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.LogCollector;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

@HiltAndroidApp
public class MainApplication extends Hilt_MainApplication implements Configuration.Provider {
    @Inject
    HiltWorkerFactory workerFactory;

    @Override
    public void onCreate() {
        // Hilt's base class injects fields here, so workerFactory is set only after this call.
        super.onCreate();
        LogCollector.getInstance().initialize(this);
        Logger.i("Dump device info: %s", AppUtils.getDeviceInfo());
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build();
    }
}
