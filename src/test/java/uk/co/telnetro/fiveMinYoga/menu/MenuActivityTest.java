/*
 * Tests MenuActivity on three points. It checks which entries the menu offers. It checks that the
 * section list rebuilt after returning from ConcessionActivity gives each section's inner list
 * exactly one divider. It checks that the toolbar back button first leaves an open screen and then
 * finishes the activity.
 */
package uk.co.telnetro.fiveMinYoga.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Screen;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity;
import uk.co.telnetro.fiveMinYoga.menu.entity.MenuSection;
import uk.co.telnetro.fiveMinYoga.menu.entity.MenuType;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void homesMenuEntryOffersTheScreensButNotDebug() {
        final MenuActivity menu = MenuUser.open();
        final List<String> texts = Screen.texts();
        // The entry name is the assertion message, so a failure says which entry is missing.
        for (String entry : new String[]{"Pro Membership", "What's Free", "Settings", "Audio", "Notifications", "Poses", "Language"}) {
            assertTrue(entry, texts.contains(entry));
        }
        final List<MenuType> offered = new ArrayList<>();
        // Reading entries from the view model also covers items that are off screen; SUPPORT,
        // OTHER_APPS and MISC must be offered and DEBUG must not be.
        for (MenuSection section : new ViewModelProvider(menu).get(MenuViewModel.class).getMenuListState().getValue()) {
            offered.addAll(section.items());
        }
        assertTrue(offered.containsAll(List.of(MenuType.SUPPORT, MenuType.OTHER_APPS, MenuType.MISC)));
        assertFalse(offered.contains(MenuType.DEBUG));
    }

    /** Back from Low Income Options after applying, the list refreshes and each section keeps its one divider. */
    @Test
    public void refreshedListKeepsOneDividerPerSection() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Low Income Options");
        final Intent concession = shadowOf(menu).getNextStartedActivity();
        assertEquals(ConcessionActivity.class.getName(), concession.getComponent().getClassName());
        // Handing the concession intent back with result code 44 and no data sets off the list
        // refresh this test is about.
        shadowOf(menu).receiveResult(concession, 44, null);
        Screen.idle();
        final RecyclerView sections = menu.findViewById(R.id.menu_list);
        assertTrue(sections.getChildCount() > 0);
        // Only attached rows are children, so this covers the sections on screen; a divider added
        // again on refresh would give a count above one.
        for (int i = 0; i < sections.getChildCount(); i++) {
            assertEquals(1, ((RecyclerView) sections.getChildAt(i).findViewById(R.id.menu_section_recycle)).getItemDecorationCount());
        }
    }

    @Test
    public void backLeavesAScreenForTheListThenClosesTheMenu() {
        final MenuActivity menu = MenuUser.open();
        final TextView title = menu.findViewById(R.id.toolbar_title);
        MenuUser.tap("Poses");
        assertEquals("Poses", title.getText().toString());

        menu.findViewById(R.id.toolbar_back).performClick();
        Screen.idle();
        // The first back removes the Poses screen and restores the menu title but keeps the
        // activity open; the second back finishes it.
        assertTrue(menu.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(menu.getString(R.string.menu), title.getText().toString());
        assertFalse(menu.isFinishing());

        menu.findViewById(R.id.toolbar_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
