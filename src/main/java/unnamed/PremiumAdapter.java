/*
 * Lists four fixed purchase offers, built in the constructor, followed by one footer row. Each
 * offer row shows image, title, description and price. Once Purchases reports a product as bought,
 * its buy button is disabled, restyled and given no listener; before that, a click routes by
 * product id to the matching buy method on the PremiumActivity. The footer row forwards clicks to
 * the activity's onFooterClicked, and detach clears the activity reference so both click paths
 * then do nothing.
 */
package unnamed;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.show.cast.pro.PremiumActivity;
import com.showtv.cast.R;

import java.util.ArrayList;

public class PremiumAdapter extends BaseItemAdapter {

    private PremiumActivity activity;

    public PremiumAdapter(PremiumActivity activity) {
        this.activity = activity;
        // Every offer is created with a null original price, so the struck-through price view
        // shows an empty string.
        ArrayList<PremiumItem> items = new ArrayList<PremiumItem>();
        items.add(new PremiumItem("com.camerasideas.xcast.removead", R.mipmap.t,
                activity.getString(R.string.h3), R.string.jy,
                "US$4.99", null, R.string.b5, R.drawable.rk));
        items.add(new PremiumItem("com.show.xcast.pro", R.mipmap.u,
                activity.getString(R.string.hi), R.string.hk,
                "US$3.99", null, R.string.jx, R.drawable.rl));
        // This title is a format string filled with two other resource strings.
        items.add(new PremiumItem("com.show.xcast.bookmarks_history", R.mipmap.v,
                activity.getString(R.string.aw,
                        activity.getString(R.string.ax),
                        activity.getString(R.string.dm)),
                R.string.cz, "US$2.49",
                null, R.string.jx, R.drawable.rl));
        items.add(new PremiumItem("com.show.xcast.recent_videos", R.mipmap.w,
                activity.getString(R.string.hd),
                R.string.hc, "US$2.49",
                null, R.string.jx, R.drawable.rl));
        setItems(items);
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder, int position) {
        // The first branch binds offer rows; the else branch binds the footer, which
        // getItemViewType marks as type 1 at the last position.
        if (getItemViewType(position) == 0) {
            final PremiumItem item = ((PremiumItem) getItem(position));
            holder.getTextView(com.rateus.lib.R.id.title).setText(item.title);
            holder.getTextView(R.id.o2).setText(item.descriptionRes);
            holder.getImageView(R.id.e1).setImageResource(item.imageRes);
            holder.getTextView(R.id.l0).setText(item.price);
            holder.getTextView(R.id.ek).setText(((item.originalPrice == null) ? "" : item.originalPrice));
            // Paint.setFlags replaces all of the old-price paint's flags with the strike-through
            // flag alone.
            holder.getTextView(R.id.ek).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Purchase state is read for the background, the label, the enabled state and the
            // listener; a bought product gets the purchased background and label, a disabled
            // button and no click listener.
            holder.getView(R.id.h).setBackgroundResource(
                    (Purchases.isPurchased(item.productId)) ? R.drawable.bm :
                            item.buttonBackgroundRes);
            holder.getButton(R.id.h).setText((Purchases.isPurchased(item.productId)) ?
                    R.string.jz : item.buttonTextRes);

            holder.getButton(R.id.h).setEnabled(!Purchases.isPurchased(item.productId));

            holder.getButton(R.id.h).setOnClickListener((Purchases.isPurchased(item.productId)) ?
                    null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProductSelected(item);
                }
            });
        } else {
            holder.getView(R.id.ly).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUpgradeClicked();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With four offers getItemCount is 5, so position 4 is the footer, and positions 0 to 3
        // take the base adapter's type.
        if (position == getItemCount() - 1) return 1;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One row is added for the footer even when there are no offers.
        return super.getItemCount() + 1;
    }

    private void onUpgradeClicked() {
        if (activity != null) activity.onFooterClicked();
    }

    private void onProductSelected(PremiumItem item) {
        if (activity == null || item == null) return;

        // A product id that matches none of the four cases does nothing.
        switch (item.productId) {
            case "com.camerasideas.xcast.removead":
                activity.buyRemoveAds();
                break;
            case "com.show.xcast.pro":
                activity.buyPro();
                break;
            case "com.show.xcast.recent_videos":
                activity.buyRecentVideos();
                break;
            case "com.show.xcast.bookmarks_history":
                activity.buyBookmarksHistory();
                break;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.ds, parent, false));
        } else {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.du, parent, false));
        }
    }

    /**
     * Listeners that are already bound stay attached but return without acting once this is null.
     */
    public void detach() {
        activity = null;
    }

    /**
     * Holds one offer: descriptionRes, buttonTextRes, buttonBackgroundRes and imageRes are
     * resource ids, while title and the prices are ready strings.
     */
    public static class PremiumItem {
        public int imageRes;
        public int descriptionRes;
        public int buttonTextRes;
        public int buttonBackgroundRes;
        public String title;
        public String price;
        public String originalPrice;
        public String productId;

        public PremiumItem(String productId, int imageRes, String title, int descriptionRes,
                           String price, String originalPrice, int buttonTextRes, int buttonBackgroundRes) {
            this.productId = productId;
            this.imageRes = imageRes;
            this.title = title;
            this.descriptionRes = descriptionRes;
            this.price = price;
            this.originalPrice = originalPrice;
            this.buttonTextRes = buttonTextRes;
            this.buttonBackgroundRes = buttonBackgroundRes;
        }

        public PremiumItem() {
        }
    }
}
