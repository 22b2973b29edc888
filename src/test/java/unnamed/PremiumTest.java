/*
 * Robolectric test of the premium screen. One product is marked owned in BillingService before
 * launch. The test then checks each row's text and buy button, and that clicks start billing flows
 * without granting anything.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.show.cast.pro.PremiumActivity;
import com.showtv.cast.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import billing.BillingService;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void tearDown() {
        // Ownership is static BillingService state, so it is reset after the test.
        BillingService.setOwned("com.show.xcast.bookmarks_history", false);
    }

    @Test
    public void productsBuyThroughBillingAndOwnedOnesAreDisabled() {
        BillingService.setOwned("com.show.xcast.bookmarks_history", true);
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        RecyclerView list = Rows.list(controller.get());
        // Five product rows. The owned product reads Purchased, while the others show their price
        // and a button label.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Remove ads | No more ads in the lists | US$4.99 | Remove", Rows.describe(Rows.row(list, 0).itemView));
        assertEquals("Bookmarks & History | Keep bookmarks and the history of what you cast | US$2.49 | Purchased",
                Rows.describe(Rows.row(list, 2).itemView));
        Button owned = Rows.row(list, 2).getButton(R.id.h);
        assertFalse(owned.isEnabled());
        // The owned product's button is disabled and has no listener at all, so it can start no
        // flow.
        assertFalse(owned.hasOnClickListeners());

        List<String> flows = BillingService.getStartedFlows();
        // Flows started earlier are counted first, so only this test's clicks are compared.
        int started = flows.size();
        Button pro = Rows.row(list, 1).getButton(R.id.h);
        pro.performClick();
        Rows.row(list, 3).getButton(R.id.h).performClick();
        // Clicking row 4's ly view also starts the pro flow.
        Rows.row(list, 4).getView(R.id.ly).performClick();
        assertEquals(List.of("com.show.xcast.pro", "com.show.xcast.recent_videos", "com.show.xcast.pro"), flows.subList(started, flows.size()));
        // Starting a flow does not make the user premium, and the pro button stays enabled and
        // labelled Buy.
        assertFalse(Purchases.isPremium());
        assertTrue(Rows.row(list, 1).getButton(R.id.h).isEnabled());
        assertEquals("Buy", Rows.row(list, 1).getButton(R.id.h).getText().toString());

        controller.pause().stop().destroy();
        pro.performClick();
        // The count is unchanged from the three clicks, so the button kept from the destroyed
        // screen starts no flow.
        assertEquals(started + 3, flows.size());
    }
}
