/*
 * Lists the products for sale and turns each buy button into a billing request. Every buy path
 * ends in buy, which asks the billing service to purchase and then redraws the rows. The adapter
 * lives from onCreate to onDestroy.
 */
package com.show.cast.pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import billing.BillingService;
import unnamed.DisplayUtils;
import unnamed.PremiumAdapter;
import unnamed.Purchases;

/**
 * The products for sale. Each purchase goes through the billing service.
 */
public class PremiumActivity extends AppCompatActivity {

    private PremiumAdapter adapter;

    /**
     * Opens this screen from any context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PremiumActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PremiumAdapter(this);
        setContentView(DisplayUtils.newList(this, adapter));
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so the adapter lets go of this activity while it is
        // still whole.
        adapter.detach();
        super.onDestroy();
    }

    /**
     * All purchase methods pass through here with their product id.
     */
    private void buy(String productId) {
        BillingService.purchase(productId);
        // Redraws as soon as purchase returns; rows change only if ownership is already reported
        // by then.
        adapter.notifyDataSetChanged();
    }

    public void buyRemoveAds() {
        buy("com.camerasideas.xcast.removead");
    }

    public void buyPro() {
        buy(Purchases.PRO);
    }

    public void buyRecentVideos() {
        buy("com.show.xcast.recent_videos");
    }

    public void buyBookmarksHistory() {
        buy("com.show.xcast.bookmarks_history");
    }

    /**
     * The footer row offers the upgrade to Pro.
     */
    public void onFooterClicked() {
        // Same request as the Pro button.
        buyPro();
    }
}
