/*
 * Lists ConnectableDevice rows with their connection state and can append one footer row that
 * opens the main activity. Each device row stores its status ImageView and its device as tags on
 * the row view. onClick reads those tags to start a connecting animation and records the animating
 * view so stopAnimations can halt it later. The footer exists only while footerVisible is set, and
 * both getItemCount and getItemViewType read that flag, so the count and the last position's type
 * change together.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.show.cast.core.device.ConnectableDevice;
import com.show.cast.pro.MainActivity;
import com.showtv.cast.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseItemAdapter {

    private boolean darkTheme;
    private boolean footerVisible;
    /**
     * Holds the status views whose connecting animation was started by onClick; stopAnimations
     * stops them and drops them from this list.
     */
    private ArrayList<ImageView> animatingViews = new ArrayList<>();
    private Parcelable refExtra;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public DeviceListAdapter(boolean darkTheme, Context context) {
        this.darkTheme = darkTheme;
        this.context = context;
    }

    public void setFooterVisible(boolean visible) {
        footerVisible = visible;
    }

    public void setRefExtra(Parcelable refExtra) {
        this.refExtra = refExtra;
    }

    /**
     * Sets every tracked view's flag to 0 so later binds no longer restart its animation. It then
     * stops and hides only the views that hold an AnimationDrawable; views without one stay in the
     * list.
     */
    public void stopAnimations() {
        // Removals are collected here and applied after the loop, so the index loop over
        // animatingViews is not disturbed.
        List<ImageView> removeList = new ArrayList<>();
        for(int i = 0, n = animatingViews.size(); i < n; i++) {
            ImageView imageView = animatingViews.get(i);
            if (imageView == null) {
                continue;
            }

            imageView.setTag(R.id.d2, 0);
            Drawable drawable = imageView.getDrawable();
            if (drawable == null || !(drawable instanceof AnimationDrawable)) {
                continue;
            }

            ((AnimationDrawable) drawable).stop();
            imageView.setVisibility(View.INVISIBLE);
            removeList.add(imageView);
        }

        if (removeList.size() == 0) {
            return;
        }

        animatingViews.removeAll(removeList);
    }

    @Override
    protected void bindViewHolder(ItemHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {

            ConnectableDevice device = (ConnectableDevice) getItem(position);
            View row = holder.getView(R.id.h8);
            // A connected row gets a translucent orange tint (alpha 50 of 255). Setting transparent
            // clears the tint left on a recycled view.
            if(device.isConnected())
                row.setBackgroundColor( Color.argb(50,252,151,34));
            else
                row.setBackgroundColor( Color.TRANSPARENT);

            holder.getTextView(R.id.ja).setText(device.getFriendlyName());
            holder.getTextView(R.id.ja).setTextColor(darkTheme ? Color.parseColor("#b3ffffff") : Color.argb(221, 0, 0, 0));

            String serviceNames = device.getConnectedServiceNames();
            if (serviceNames != null) {
                // The first matching service name picks the icon, so a device listing several
                // services gets the icon of the earliest check here. Any other name gets the
                // default icon.
                if (serviceNames.contains("Chromecast")) {
                    holder.getImageView(R.id.e1).setImageResource(R.drawable.ca);
                } else if (serviceNames.contains("FireTV")) {
                    holder.getImageView(R.id.e1).setImageResource(R.drawable.ek);
                } else if (serviceNames.contains("Roku")) {
                    holder.getImageView(R.id.e1).setImageResource(R.drawable.el);
                } else if (serviceNames.contains("AirPlay")) {
                    holder.getImageView(R.id.e1).setImageResource(R.drawable.ei);
                } else if (serviceNames.contains("webOS TV")) {
                    holder.getImageView(R.id.e1).setImageResource(R.drawable.em);
                } else {
                    holder.getImageView(R.id.e1).setImageResource(R.drawable.ej);
                }

                holder.getTextView(R.id.ds).setText(serviceNames);
            } else {
                // With no service names, the icon and subtitle are cleared so that a recycled row
                // does not show another device's values.
                holder.getImageView(R.id.e1).setImageDrawable(null);
                holder.getTextView(R.id.ds).setText("");
            }
            holder.getTextView(R.id.ds).setTextColor(darkTheme ? Color.argb(127, 255, 255, 255) : Color.argb(137, 0, 0, 0));
            holder.getImageView(R.id.e1).setBackgroundResource(darkTheme ? R.drawable.hm : R.drawable.hl);

            ImageView statusImage = holder.getImageView(R.id.d2);
            // A tag of 1 means onClick started the connecting animation on this view.
            // setImageResource installs a fresh drawable, so the animation must be started again
            // on rebind.
            Object statusAnim = statusImage.getTag(R.id.d2);
            if (statusAnim != null && (int) statusAnim == 1) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(darkTheme ? R.drawable.bg : R.drawable.bf);
                Drawable drawable = statusImage.getDrawable();
                if (drawable != null && drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            } else {
                statusImage.setImageResource(device.isConnected() ? R.drawable.c9 : R.drawable.c_);
                statusImage.setVisibility(device.isConnected() ? View.VISIBLE : View.INVISIBLE);

            }

            // onClick reads these tags back from the row view to find the status view and the
            // device.
            holder.itemView.setTag(R.id.d2, statusImage);
            holder.itemView.setTag(R.id.h8, device);

        }else{
            // Type 1 is the footer, which has no data item and only wires its button.
            holder.getView(R.id.mt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchMainActivity();
                }
            });
        }
    }

     @Override
    public void onClick(View view) {
        Object statusImage = view.getTag(R.id.d2);
        Object device = view.getTag(R.id.h8);
        // Only device rows carry the status tag, so clicks on any other view go straight to the
        // base handler.
        if (statusImage != null && statusImage instanceof ImageView) {
            ImageView statusView = (ImageView) statusImage;
            Object statusAnim = statusView.getTag(R.id.d2);

            // Repeated clicks while the animation runs, and clicks on an already connected device,
            // stop here and are not forwarded to the base handler.
            if (statusAnim != null && (int) statusAnim == 1)
                return;
            if ( device != null && ((ConnectableDevice)device).isConnected())
                return;

            statusView.setVisibility(View.VISIBLE);
            animatingViews.add(statusView);
            statusView.setImageResource(darkTheme ? R.drawable.bg : R.drawable.bf);
            Drawable drawable = statusView.getDrawable();
            if (drawable != null && drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
            // This flag blocks further clicks and makes bindViewHolder restart the animation when
            // the row is rebound.
            statusView.setTag(R.id.d2, 1);
            Log.i("DeviceListAdapter", statusView.getVisibility() == View.VISIBLE ? "true" : "false");
        }

        super.onClick(view);
    }



    private void launchMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        if (refExtra != null) {
            intent.putExtra("extra_ref_or_stream", refExtra);
        }
        context.startActivity(intent);
        // When the adapter was built with an Activity context, that activity is finished after the
        // main one starts.
        if (context instanceof Activity)
        {
            ((Activity) context).finish();
        }

    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        if(viewType==1)
        {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.e4, parent, false));
        }
        return  new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.b6, parent, false)) ;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last position, one past the last device, because getItemCount adds
        // one for it. For example, 3 devices with the footer on give a count of 4, and position 3
        // is type 1.
        if (footerVisible && position == getItemCount() - 1) {
            return 1;
        }
       return  super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return   super.getItemCount() + (footerVisible ? 1 : 0);
    }
 }
