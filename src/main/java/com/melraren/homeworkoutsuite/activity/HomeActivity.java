/*
 * Home screen that starts the data-loading service and waits for its LoadFeedback event over
 * EventBus before the buttons respond. A RETRY event restarts the service and a FAILED event shows
 * an error snackbar. On create it also sets the flavor's title image, reschedules the reminder
 * when the preference asks for it, and creates the notification channels. Music is started with
 * the start button and told to stop when the screen is destroyed.
 */
package com.melraren.homeworkoutsuite.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melraren.homeworkoutsuite.BuildConfig;
import com.melraren.homeworkoutsuite.R;
import com.melraren.homeworkoutsuite.activity.base.PurchaseBaseActivity;
import com.melraren.homeworkoutsuite.database.LoadDataService;
import com.melraren.homeworkoutsuite.music.MusicUtils;
import com.melraren.homeworkoutsuite.reminder.ReminderUtils;
import com.melraren.homeworkoutsuite.utils.CommUtils;
import com.melraren.homeworkoutsuite.utils.Preference;
import com.melraren.homeworkoutsuite.utils.ResourceUtil;
import com.melraren.news.NewsActivity;
import com.melraren.news.utils.NewsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends PurchaseBaseActivity implements View.OnClickListener {
    private static final long UNLOCK_ACTION_DELAY = 300L;

    @Override
    protected void onResume() {
        super.onResume();
        updateNewsUI();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_home);
        initSnackBars(findViewById(R.id.home_content));
        // Registers before loading starts so the service's feedback can be received; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ImageView homeTitle = findViewById(R.id.home_title);
        homeTitle.setImageDrawable(ContextCompat.getDrawable(this, ResourceUtil.getHomeTitleDrawableId(this)));
        loadInitialData();
        configReminderReschedule();
        createNotificationChannels();
    }

    /**
     * Once purchase details have loaded, the user's purchases are queried.
     */
    @Override
    public void onPurchaseDetailsLoadDone() {
        queryUserPurchase();
    }

    private void loadInitialData() {
        Intent intent = new Intent(this, LoadDataService.class);
        intent.setAction("start_loading");
        startService(intent);
    }

    /**
     * Listeners are attached only after a LOADED event, so taps before that do nothing. The
     * results button is hidden for yoga and pilates flavors.
     */
    private void setupClickListeners() {
        findViewById(R.id.home_start).setOnClickListener(this);
        findViewById(R.id.home_settings).setOnClickListener(this);
        findViewById(R.id.home_news_button).setOnClickListener(this);
        findViewById(R.id.home_results).setOnClickListener(this);
        if (CommUtils.isYogaOrPilates(BuildConfig.FLAVOR))
            findViewById(R.id.home_results).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_start:
                // Music starts before the exercise screen opens, and only if the music preference
                // is enabled.
                startMusicPlayer(this);
                startExercise();
                break;
            case R.id.home_results:
                startActivity(new Intent(this, ResultsActivity.class));
                break;
            case R.id.home_settings:
                startActivity(new Intent(this, MenuActivity.class));
                break;
            case R.id.home_news_button:
                loadNews();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only the music read-permission request. It passes the grant results, plus a
        // callback that starts music, to feedbackRequest.
        if (requestCode == MusicUtils.PERMISSION_REQUEST_READ)
            feedbackRequest(this, grantResults, () -> startMusicPlayer(HomeActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Tells the music service to stop whenever the home screen is destroyed.
        MusicUtils.sendMusicServiceCommand(this, "yogaaction.stop");
    }

    public void startMusicPlayer(FragmentActivity activity) {
        if (Preference.getMusicEnabled())
            MusicUtils.sendMusicServiceCommand(activity, "yogaaction.start");
    }

    /**
     * Runs on every resume, so the news button reflects NewsUtils.shouldShow again after returning
     * from the news screen.
     */
    private void updateNewsUI() {
        int visibility = NewsUtils.shouldShow(this) ? View.VISIBLE : View.GONE;
        findViewById(R.id.home_news_button).setVisibility(visibility);
    }

    private void loadNews() {
        // The news is marked as shown before the news screen opens, so the next resume can hide
        // the button.
        NewsUtils.markAsShown(this);
        Intent intent = new Intent(this, NewsActivity.class);
        intent.putExtra("from.the.makers.key", getString(R.string.news_from_the_makers));
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the views can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataLoaded(LoadDataService.LoadFeedback feedback) {
        switch (feedback) {
            case LOADED:
                setupClickListeners();
                break;
            case RETRY:
                loadInitialData();
                break;
            case FAILED:
                showErrorSnackBar(null);
                break;
            default:
                break;
        }
    }

    /**
     * Channels exist only on Android O and later. The music channel has low importance, the
     * reminder channel high importance, and both are public on the lock screen. Creating a channel
     * that already exists is allowed, so this can run on every create.
     */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) return;
            NotificationChannel musicChannel = new NotificationChannel("example.vendor.fiveMinYoga.music.channel", getString(R.string.music_playback_channel), NotificationManager.IMPORTANCE_LOW);
            musicChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            musicChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(musicChannel);
            NotificationChannel reminderChannel = new NotificationChannel("example.vendor.fiveMinYoga.reminder.channel", getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_HIGH);
            reminderChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            reminderChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(reminderChannel);
        }
    }

    /**
     * The reschedule is recorded through makeReminderRescheduled before the reminder is scheduled.
     */
    private void configReminderReschedule() {
        boolean shouldReschedule = Preference.shouldRescheduleReminder();
        if (shouldReschedule) {
            Preference.makeReminderRescheduled();
            ReminderUtils.schedule(this);
        }
    }
}
