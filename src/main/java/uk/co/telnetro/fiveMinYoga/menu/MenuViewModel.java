/*
 * Holds the menu screen's state as LiveData and writes the user's choices through ConfigApi and
 * LocaleApi. buildMenu groups MenuType values under their headers and filters them by purchase and
 * concession status. refresh reruns that filter on the same lists. The remaining methods serve the
 * submenus: settings are read into SettingsState on entry and saved one field at a time, while
 * music, voice guidance and language mirror stored config. Every update uses setValue, so these
 * methods must run on the main thread.
 */
package uk.co.telnetro.fiveMinYoga.menu;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocalePack;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.base.BaseViewModel;
import uk.co.telnetro.fiveMinYoga.menu.entity.MenuSection;
import uk.co.telnetro.fiveMinYoga.menu.entity.MenuType;
import uk.co.telnetro.fiveMinYoga.menu.entity.MusicType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PaceType;
import uk.co.telnetro.fiveMinYoga.menu.entity.PauseType;
import uk.co.telnetro.fiveMinYoga.menu.state.MenuState;
import uk.co.telnetro.fiveMinYoga.menu.state.MusicState;
import uk.co.telnetro.fiveMinYoga.menu.state.SettingsState;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class MenuViewModel extends BaseViewModel {

    /**
     * Sections in display order. refresh() mutates these lists in place and re-emits the same
     * object.
     */
    private final MutableLiveData<LinkedList<MenuSection>> menuList = new MutableLiveData<>();
    /**
     * Title of the open submenu, or null when none is open.
     */
    private final MutableLiveData<MenuState> menuState = new MutableLiveData<>();
    private final MutableLiveData<List<LocalePack>> languageList = new MutableLiveData<>();
    private final MutableLiveData<MusicState> musicState = new MutableLiveData<>();
    /**
     * The music type last toggled on by setMusicSound, or null; buildMenu resets it to null.
     */
    private final MutableLiveData<MusicType> musicSoundState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> musicVoiceState = new MutableLiveData<>();
    private final MutableLiveData<List<Exercise>> exercisesList = new MutableLiveData<>();
    private final MutableLiveData<SettingsState> settingsState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> concessionState = new MutableLiveData<>();

    private final LocaleApi localeApi;
    private final ConfigApi configApi;
    private final PurchaseApi purchaseApi;
    private final ConcessionApi concessionApi;

    @Inject
    public MenuViewModel(LocaleApi localeApi,
                         ConfigApi configApi,
                         PurchaseApi purchaseApi,
                         ConcessionApi concessionApi) {
        this.localeApi = localeApi;
        this.configApi = configApi;
        this.purchaseApi = purchaseApi;
        this.concessionApi = concessionApi;
    }

    /**
     * Runs only once per view model, because a non-null list returns early. The outer loop takes
     * headers in enum order. The inner loop collects each MenuType whose getHeader() is that
     * header, so items keep enum order inside their section. For example, a header with three
     * items, one of them DEBUG, yields a section of two. A header with no items still gets a
     * section with an empty list.
     */
    public void buildMenu(Context context) {
        if (this.menuList.getValue() != null) {
            return;
        }
        LinkedList<MenuSection> menu = new LinkedList<>();
        for (MenuType header : MenuType.values()) {
            if (header.isHeader()) {
                List<MenuType> menuTypes = new LinkedList<>();
                for (MenuType item : MenuType.values()) {
                    if (item.getHeader() == header) {
                        menuTypes.add(item);
                    }
                }
                filter(menuTypes);
                menu.add(new MenuSection(header.getTitle(context), menuTypes));
            }
        }
        this.menuList.setValue(menu);
        // Also seeds the submenu states from stored config, so they hold values before any submenu
        // is opened.
        this.languageList.setValue(localeApi.buildLocaleList());
        this.musicState.setValue(new MusicState(configApi.getMusicType(), configApi.hasMusicOn()));
        this.musicSoundState.setValue(null);
        this.musicVoiceState.setValue(configApi.isGuidanceEnabled());
    }

    /**
     * Does nothing before buildMenu. Filtering only removes entries, so an item hidden earlier
     * stays hidden even if a flag later flips back.
     */
    public void refresh() {
        LinkedList<MenuSection> menu = this.menuList.getValue();
        if (menu == null) {
            return;
        }
        for (MenuSection section : menu) {
            filter(section.items());
        }
        this.menuList.setValue(menu);
    }

    /**
     * DEBUG is always removed. WHATS_FREE is removed when the user has access. LOW_INCOME is kept
     * only when showConcession() is true and hasAccess() is false; for example, concession shown
     * plus access granted removes it. List.remove ignores absent items, so repeated filtering is
     * harmless.
     */
    private void filter(List<MenuType> menuTypes) {
        menuTypes.remove(MenuType.DEBUG);
        if (purchaseApi.hasAccess()) {
            menuTypes.remove(MenuType.WHATS_FREE);
        }
        if (!concessionApi.showConcession() || purchaseApi.hasAccess()) {
            menuTypes.remove(MenuType.LOW_INCOME);
        }
    }

    /**
     * Reads the three stored settings fresh on each entry and publishes them together as one
     * SettingsState.
     */
    public void enterSettings() {
        PaceType paceType = configApi.getPace();
        PauseType pauseType = configApi.getPause();
        boolean audioEnd = configApi.isAudioEndEnabled();
        Logger.i("Settings: %s | %s | %s", paceType.name(), pauseType.name(), audioEnd);
        this.settingsState.setValue(new SettingsState(paceType, pauseType, audioEnd));
    }

    /**
     * A null argument leaves that setting unchanged, so callers pass only what changed. Setting a
     * pace also calls dropPaceSlowStart. settingsState is not republished here; it only changes on
     * the next enterSettings.
     */
    public void updateSettings(PaceType paceType,
                               PauseType pauseType,
                               Boolean audioEnd) {
        if (paceType != null) {
            configApi.setPace(paceType);
            configApi.dropPaceSlowStart();
        }
        if (pauseType != null) {
            configApi.setPause(pauseType);
        }
        if (audioEnd != null) {
            configApi.setAudioEnd(audioEnd);
        }
    }

    /**
     * Replaces the single title value rather than keeping a stack; null restores the default label
     * in MenuActivity.
     */
    public void popMenuState(String title) {
        this.menuState.setValue(new MenuState(title));
    }

    /**
     * Persists the chosen locale, then rebuilds the language list so the new selection shows.
     */
    public void changeLocale(LocalePack locale) {
        this.localeApi.persistLocale(locale.getLocale());
        this.languageList.setValue(this.localeApi.buildLocaleList());
    }

    /**
     * Ignored until buildMenu has seeded musicState. If the current type is deselected, music
     * turns off with type NONE. Selecting any type turns music on with that type. Deselecting a
     * type other than the current one only logs a warning.
     */
    public void setMusic(MusicType update, boolean isSelected) {
        MusicState currentState = this.musicState.getValue();
        if (currentState == null) {
            return;
        }
        Logger.i("Update music state with: %s to %s", update.name(), isSelected);
        MusicType state = currentState.musicType();
        if (state == update && !isSelected) {
            configApi.setMusic(false);
            configApi.setMusicType(MusicType.NONE);
            this.musicState.setValue(new MusicState(MusicType.NONE, false));
        } else if (isSelected) {
            configApi.setMusic(true);
            configApi.setMusicType(update);
            this.musicState.setValue(new MusicState(update, true));
        } else {
            Logger.w("Unhandled updated state: %s. Current: %s", update.name(), state.name());
        }
    }

    public void setMusicSound(MusicType update) {
        MusicType state = this.musicSoundState.getValue();
        // Toggles the type: with A stored, calling with A clears it to null, and calling with B
        // replaces it with B.
        this.musicSoundState.setValue(state == update ? null : update);
    }

    public void setMusicVoiceEnabled(boolean enabled) {
        // Publishes the new value to observers before saving it to config.
        this.musicVoiceState.setValue(enabled);
        this.configApi.setGuidanceEnabled(enabled);
    }

    /**
     * A null list is ignored. Otherwise the list is sorted in place by Exercise's natural
     * ordering, so the caller's list is reordered.
     */
    public void addExercises(List<Exercise> exercises) {
        if (exercises == null) {
            return;
        }
        Collections.sort(exercises);
        this.exercisesList.setValue(exercises);
    }

    /**
     * Publishes even when the value is unchanged, and MenuActivity refreshes the menu on any
     * non-null value.
     */
    public void updateConcessionState() {
        boolean showConcession = concessionApi.showConcession();
        Logger.i("Show concession to the user: %s", showConcession);
        this.concessionState.setValue(showConcession);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.i("Menu ViewModel cleared.");
    }

    public LiveData<Boolean> getConcessionState() {
        return concessionState;
    }

    public LiveData<List<Exercise>> getExercisesList() {
        return exercisesList;
    }

    public LiveData<List<LocalePack>> getLanguageList() {
        return languageList;
    }

    public LiveData<LinkedList<MenuSection>> getMenuListState() {
        return menuList;
    }

    public LiveData<MenuState> getMenuState() {
        return menuState;
    }

    public LiveData<MusicType> getMusicSoundState() {
        return musicSoundState;
    }

    public LiveData<MusicState> getMusicState() {
        return musicState;
    }

    public LiveData<Boolean> getMusicVoiceState() {
        return musicVoiceState;
    }

    public LiveData<SettingsState> getSettingsState() {
        return settingsState;
    }

}
