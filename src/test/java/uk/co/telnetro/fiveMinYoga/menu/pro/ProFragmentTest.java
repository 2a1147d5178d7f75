package uk.co.telnetro.fiveMinYoga.menu.pro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.menu.MenuActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;

@RunWith(RobolectricTestRunner.class)
public class ProFragmentTest {

    @Test
    public void withoutTheStoreProShowsTheBillingErrorAndStaysLocked() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Pro Membership");
        MenuUser.until(() -> menu.findViewById(R.id.pro_error_card).isShown());
        assertTrue(MenuUser.shows(menu, menu.getString(R.string.google_play_billing_error)));
        assertFalse(menu.findViewById(R.id.pro_purchase_card_button_1).isEnabled());
        assertFalse(((PurchaseApi) MenuUser.singleton("providePurchaseApiProvider")).hasAccess());
    }
}
