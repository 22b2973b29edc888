/*
 * Holds owned products and started purchase flows in static collections; purchase always records
 * the product and returns false.
 */
package billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here. It owns nothing and
 * every purchase flow ends unpaid. Only a test's own call to setOwned marks a product owned.
 */
public class BillingService {

    private static final Set<String> owned = new HashSet<>();
    private static final List<String> startedFlows = new ArrayList<>();

    public static boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    /**
     * Starts the purchase flow for a product. With no store behind it, the flow ends unpaid.
     *
     * @return whether the product was paid for
     */
    public static boolean purchase(String productId) {
        startedFlows.add(productId);
        return false;
    }

    /** The products whose purchase flow was started, oldest first. */
    public static List<String> getStartedFlows() {
        return startedFlows;
    }

    /** For tests only. */
    public static void setOwned(String productId, boolean isOwned) {
        if (isOwned) owned.add(productId); else owned.remove(productId);
    }
}
