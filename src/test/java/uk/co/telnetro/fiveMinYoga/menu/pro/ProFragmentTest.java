/*
 * Opens Menu › Pro from Home with the billing client shadowed and a server provided by the
 * Services rule. One test checks the prices the store lists and that leaving the purchase sheet
 * changes nothing. The other makes the store report an annual subscription and registers it with
 * the server, then expects the Pro screen and PurchaseApi to grant access.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import billing.ShadowBillingClientBuilder;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.Services;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.menu.MenuActivity;
import uk.co.telnetro.fiveMinYoga.menu.MenuUser;

/** Menu › Pro: the plans at the store's prices, or the subscription the store says the user owns. */
@RunWith(RobolectricTestRunner.class)
public class ProFragmentTest {
    @Rule
    public Services services = new Services();

    @Test
    public void proShowsThePlansAtTheStoresPricesAndBuyingLeavesTheUserWithout() {
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Pro Membership");
        // Prices come from the store after the screen opens, so the test waits for the annual one.
        MenuUser.until(() -> MenuUser.shows(menu, "$39.99 / year"));
        assertTrue(MenuUser.shows(menu, menu.getString(R.string.no_subscription)));
        // The product id returned is the monthly plan's base offer the sheet was opened for.
        assertEquals("uk.co.telnetro.fiveminyoga.monthlyc:base", MenuUser.buyAndCancel("$4.99 / month"));
        assertTrue(MenuUser.shows(menu, menu.getString(R.string.no_subscription)));
    }

    @Test
    public void subscriptionOwnedInTheStoreShowsAsActivePro() throws Exception {
        final String annual = PurchaseType.ANNUAL_SUBSCRIPTION.getActiveProduct();
        final Purchase bought = ShadowBillingClientBuilder.own(annual);
        // The server's purchase check knows it too.
        services.server.addAndroidPurchase(bought.getPurchaseToken(), annual, "subs", bought.getPurchaseTime(), bought.getPurchaseTime() + 365 * 86_400_000L, true);
        final MenuActivity menu = MenuUser.open();
        MenuUser.tap("Pro Membership");
        MenuUser.until(() -> MenuUser.shows(menu, menu.getString(R.string.pro_active)));
        assertTrue(MenuUser.shows(menu, menu.getString(R.string.annual_subscription)));
        assertTrue(((PurchaseApi) MenuUser.singleton("providePurchaseApiProvider")).hasAccess());
    }
}
