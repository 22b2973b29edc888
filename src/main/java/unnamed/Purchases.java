/*
 * Answers ownership questions by asking the billing service at each call; nothing is cached.
 */
package unnamed;

import billing.BillingService;

/**
 * What the user owns, as the billing service reports it.
 */
public class Purchases {

    /**
     * The Pro product id; owning it is what isPremium checks.
     */
    public static final String PRO = "com.show.xcast.pro";

    public static boolean isPurchased(String productId) {
        return BillingService.isOwned(productId);
    }

    public static boolean isPremium() {
        return isPurchased(PRO);
    }
}
