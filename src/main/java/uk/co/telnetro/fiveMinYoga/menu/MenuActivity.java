/*
 * Hosts the app menu. onCreate inflates the layout, asks MenuViewModel to build the section list
 * and shows it in a RecyclerView. Choosing a row opens a fragment or another activity. The toolbar
 * title follows the view model's MenuState: setMenuFragment sets it to the opened entry's title,
 * and the back handler resets it to null so the default menu label returns. Exercises passed in
 * the launching intent reach the view model before the menu is built. Concession results come back
 * through the launcher, and the concession observer re-filters the menu.
 */
package uk.co.telnetro.fiveMinYoga.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.account.AccountActivity;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityMenuBinding;
import uk.co.telnetro.fiveMinYoga.menu.adapter.MenuSectionAdapter;
import uk.co.telnetro.fiveMinYoga.menu.adapter.OnMenuSelectListener;
import uk.co.telnetro.fiveMinYoga.menu.entity.MenuType;
import uk.co.telnetro.fiveMinYoga.menu.fragments.DebugFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.ExercisesFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.LanguageFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.MiscFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.MusicFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.OtherAppsFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.SettingsFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.SupportFragment;
import uk.co.telnetro.fiveMinYoga.menu.fragments.WhatsFreeSlidesFragment;
import uk.co.telnetro.fiveMinYoga.menu.notifications.NotificationsFragment;
import uk.co.telnetro.fiveMinYoga.menu.pro.ProFragment;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class MenuActivity extends Hilt_MenuActivity implements OnMenuSelectListener {

    /**
     * Intent extra key under which a caller may pass a parcelable list of Exercise.
     */
    public static final String EXERCISES_LIST = "exercises_list";

    ActivityMenuBinding binding;

    MenuViewModel menuViewModel;

    /**
     * Chooses the layout mode. When true, the tablet container is shown, every menu list emission
     * also opens SUPPORT, and fragments go to the tablet container. When false, the phone
     * container is used and only one fragment opens at a time.
     */
    boolean isWideTablet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMenuBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.menuTabletContainer.setVisibility(isWideTablet ? View.VISIBLE : View.GONE);
        binding.menuContainer.setVisibility(isWideTablet ? View.GONE : View.VISIBLE);

        binding.toolbarBack.setOnClickListener(v -> onBaseBackPressed());

        menuViewModel = new ViewModelProvider(this).get(MenuViewModel.class);
        // A null title means no submenu is open, so the default menu string is shown.
        menuViewModel.getMenuState().observe(this, state -> binding.toolbarTitle.setText(
                state.title() == null ? getString(R.string.menu) : state.title()));

        // The adapter is built on the first emission only. Later emissions carry the same
        // LinkedList, which refresh() has filtered in place, so a data-set change notification is
        // enough.
        menuViewModel.getMenuListState().observe(this, menuList -> {
            RecyclerView recyclerView = binding.menuList;
            if (recyclerView.getAdapter() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(new MenuSectionAdapter(menuList, this));
            } else {
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
            if (isWideTablet) {
                onSelected(MenuType.SUPPORT);
            }
        });

        // Any non-null value, true or false, triggers refresh(), which rereads the concession and
        // purchase flags itself, so the emitted value is not used.
        menuViewModel.getConcessionState().observe(this, show -> {
            if (show == null) {
                return;
            }
            menuViewModel.refresh();
        });

        Intent intent = getIntent();
        if (intent.hasExtra(EXERCISES_LIST)) {
            List<Exercise> exerciseList = intent.getParcelableArrayListExtra(EXERCISES_LIST);
            if (exerciseList != null) {
                // Wrapped in a new LinkedList because addExercises sorts the list it receives in
                // place.
                this.menuViewModel.addExercises(new LinkedList<>(exerciseList));
            }
        }

        // buildMenu returns early once a list exists, so a recreated activity sharing the same
        // view model keeps its current menu.
        menuViewModel.buildMenu(this);

        // With no fragment attached, back closes the activity; otherwise it pops the fragment back
        // stack. In both cases the title resets to the default.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager.getFragments().isEmpty()) {
                    finish();
                } else {
                    fragmentManager.popBackStack();
                }
                menuViewModel.popMenuState(null);
            }
        });
    }

    /**
     * Uses the title as the fragment tag. Returns early when the visible fragment already has that
     * tag, so repeated taps on one entry don't stack copies. Otherwise it sets the toolbar title
     * and then places the fragment, with the second argument true only in phone mode.
     */
    private void setMenuFragment(Fragment fragment, String tag) {
        Fragment current = findCurrentFragment();
        if (current != null) {
            if (tag.equals(current.getTag())) {
                return;
            }
        }
        menuViewModel.popMenuState(tag);
        placeFragment(fragment, !isWideTablet, tag, false);
    }

    /**
     * Container id for placed fragments; it matches the container made visible in onCreate for the
     * same mode.
     */
    @Override
    protected int navigateId() {
        return isWideTablet ? R.id.menu_tablet_container : R.id.menu_container;
    }

    @Override
    public void onSelected(MenuType entity) {
        if (!isWideTablet && findCurrentFragment() != null) {
            // On phones only one fragment is shown at a time.
            return;
        }
        // The title doubles as the fragment tag checked in setMenuFragment.
        String title = entity.getTitle(this);
        switch (entity) {
            case PRO:
                setMenuFragment(new ProFragment(), title);
                break;
            // The result comes back in concessionResultLauncher instead of returning here.
            case LOW_INCOME: {
                Intent intent = new Intent(this, ConcessionActivity.class);
                concessionResultLauncher.launch(intent);
                break;
            }
            case WHATS_FREE: {
                setMenuFragment(new WhatsFreeSlidesFragment(), title);
                break;
            }
            case SUPPORT: {
                setMenuFragment(new SupportFragment(), title);
                break;
            }
            // Started without a result, so nothing in this menu updates when it closes.
            case ACCOUNT: {
                Intent intent = new Intent(this, AccountActivity.class);
                startActivity(intent);
                break;
            }
            case SETTINGS:
                setMenuFragment(new SettingsFragment(), title);
                break;
            case MISC:
                setMenuFragment(new MiscFragment(), title);
                break;
            case EXERCISES:
                setMenuFragment(new ExercisesFragment(), title);
                break;
            case LANGUAGE:
                setMenuFragment(new LanguageFragment(), title);
                break;
            case NOTIFICATIONS:
                setMenuFragment(new NotificationsFragment(), title);
                break;
            case MUSIC:
                setMenuFragment(new MusicFragment(), title);
                break;
            case OTHER_APPS:
                setMenuFragment(new OtherAppsFragment(), title);
                break;
            case DEBUG:
                setMenuFragment(new DebugFragment(), title);
                break;
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the activity result API requires.
     */
    private final ActivityResultLauncher<Intent> concessionResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Logger.i("Concession applied refresh.");
                // A free application's code shows the review dialog and a paid one's re-reads the
                // concession flag; other codes only log.
                if (result.getResultCode() == ConcessionActivity.CONCESSION_FREE_APPLIED) {
                    this.reviewApi.showReviewDialog(this, true);
                } else if (result.getResultCode() == ConcessionActivity.CONCESSION_APP_APPLIED) {
                    this.menuViewModel.updateConcessionState();
                }
            });
}
