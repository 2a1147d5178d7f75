/*
 * Builds one Room database for the app and hands out its three DAOs through Dagger, so every DAO
 * comes from that single singleton-scoped database instance.
 */
package uk.co.telnetro.fiveMinYoga;

import android.content.Context;

import androidx.room.Room;

import dagger.Provides;

import javax.inject.Singleton;

import uk.co.telnetro.fiveMinYoga.api.room.AppDatabase;
import uk.co.telnetro.fiveMinYoga.api.room.DatabaseMigrations;
import uk.co.telnetro.fiveMinYoga.api.room.dao.PurchaseDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ReminderDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ResultDao;

@dagger.Module
class DatabaseModule {
  @Provides
  @Singleton
  public AppDatabase provideAppDatabase(Context appContext) {
    // The file is named "five-min-yoga-db", and the three migrations chain schema versions 1 to 4,
    // so a stored database at version 1, 2 or 3 is upgraded one step at a time.
    return Room.databaseBuilder(appContext, AppDatabase.class, "five-min-yoga-db")
        .addMigrations(
            DatabaseMigrations.MIGRATION_1_2,
            DatabaseMigrations.MIGRATION_2_3,
            DatabaseMigrations.MIGRATION_3_4
        )
        .build();
  }

  @Provides
  public ResultDao provideResultDao(AppDatabase appDatabase) {
    return appDatabase.resultDao();
  }

  @Provides
  public PurchaseDao providePurchaseDao(AppDatabase appDatabase) {
    return appDatabase.purchaseDao();
  }

  @Provides
  public ReminderDao provideReminderDao(AppDatabase appDatabase) {
    return appDatabase.reminderDao();
  }
}
