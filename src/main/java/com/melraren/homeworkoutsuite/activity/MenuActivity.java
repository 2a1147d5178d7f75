/*
 * Shows the settings menu as a vertical list whose entries come from a string array chosen by
 * build flavor. A tapped entry is identified by its text. Subscriptions, sessions and other apps
 * open new activities, while the remaining entries place a fragment into the container.
 */
package com.melraren.homeworkoutsuite.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melraren.homeworkoutsuite.BuildConfig;
import com.melraren.homeworkoutsuite.R;
import com.melraren.homeworkoutsuite.activity.base.BaseActivity;
import com.melraren.homeworkoutsuite.adapter.MenuAdapter;
import com.melraren.homeworkoutsuite.fragments.info.FeedbackFragment;
import com.melraren.homeworkoutsuite.fragments.info.InfoFragment;
import com.melraren.homeworkoutsuite.fragments.info.MiscFragment;
import com.melraren.homeworkoutsuite.fragments.settings.DifficultyFragment;
import com.melraren.homeworkoutsuite.fragments.settings.MusicFragment;
import com.melraren.homeworkoutsuite.fragments.settings.ReminderFragment;
import com.melraren.homeworkoutsuite.utils.CommUtils;

import java.util.Arrays;
import java.util.List;

public class MenuActivity extends BaseActivity implements MenuAdapter.OnItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        initRecyclerView();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Yoga and pilates flavors use their own item array; all other flavors use menu_items.
        List<String> items = CommUtils.isYogaOrPilates(BuildConfig.FLAVOR) ? Arrays.asList(getResources().getStringArray(R.array.menu_items_yoga_or_pilates)) : Arrays.asList(getResources().getStringArray(R.array.menu_items));
        MenuAdapter adapter = new MenuAdapter(items, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Entries are matched by displayed text against string resources, so each array entry must
     * equal one of these strings exactly. Text that matches none of them does nothing.
     */
    @Override
    public void onItemClick(String item) {
        if (item.equals(getString(R.string.subscriptions))) {
            startActivity(new Intent(this, SubscriptionsActivity.class));
        } else if (item.equals(getString(R.string.sessions))) {
            startActivity(new Intent(this, SessionSelectActivity.class));
        } else if (item.equals(getString(R.string.music))) {
            placeFragment(R.id.container, new MusicFragment());
        } else if (item.equals(getString(R.string.difficulty))) {
            placeFragment(R.id.container, new DifficultyFragment());
        } else if (item.equals(getString(R.string.reminder))) {
            placeFragment(R.id.container, new ReminderFragment());
        } else if (item.equals(getString(R.string.general_info))) {
            placeFragment(R.id.container, new InfoFragment());
        } else if (item.equals(getString(R.string.feedback))) {
            placeFragment(R.id.container, new FeedbackFragment());
        } else if (item.equals(getString(R.string.misc))) {
            placeFragment(R.id.container, new MiscFragment());
        } else if (item.equals(getString(R.string.title_activity_other_apps))) {
            startActivity(new Intent(this, OtherAppsActivity.class));
        }
    }
}
