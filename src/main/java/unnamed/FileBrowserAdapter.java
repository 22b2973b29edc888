/*
 * Binds a list of File items and picks the icon and two secondary text fields by kind: directory,
 * video, audio, image or anything else. The checks run in that order, so a directory is never
 * tested by file type. Video and image thumbnails load through Glide bound to the host fragment.
 * Durations and sizes are filled in by loader objects that are handed the target TextView.
 */
package unnamed;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.showtv.cast.R;

import java.io.File;

public class FileBrowserAdapter extends BaseItemAdapter {
    private HostFragment host;
    /**
     * Selects between two folder icons for directory rows.
     */
    private boolean useListIcons;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder( ViewGroup parent,  int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate( R.layout.bj, parent, false));
    }


    public FileBrowserAdapter(HostFragment host) {

        this.host = host;
    }


    public void setUseListIcons(boolean useListIcons) {
        this.useListIcons = useListIcons;
    }

    @Override
    protected void bindViewHolder( ItemHolder holder, int position) {
        File item = (File) getItem(position);

        // Every branch sets the visibility of both text views, so a recycled row never keeps
        // fields from a different kind of file.
        if (item.isDirectory()) {
            holder.getImageView(com.rateus.lib.R.id.icon).setImageResource(useListIcons ? R.drawable.bt : R.drawable.bu);
            holder.getTextView(R.id.e0).setVisibility(View.VISIBLE);
            // listFiles returns null when the directory cannot be listed, and that case is shown
            // as an empty folder.
            File[] files = item.listFiles();
            if (files == null) {
                holder.getTextView(R.id.e0).setText("Empty folder");
            } else {
                int n = files.length;
                // Counts direct children only. A count of 0 or 1 takes the singular, so 1 gives "1
                // item" while 5 gives "5 items".
                holder.getTextView(R.id.e0).setText(n + (n <= 1 ? " item" : " items"));
            }

            holder.getTextView(R.id.lx).setVisibility(View.GONE);

        }  else if (FileTypeUtils.isVideo(item.getAbsolutePath())) {
            // Thumbnails are center-cropped and wrapped in a transparent border 2 dp wide,
            // converted to pixels for the host activity's display.
            int borderWidth = DisplayUtils.dpToPx(host.getActivity(), 2.0F);
            Glide.with(host).load(new File(item.getAbsolutePath())).transform(new BitmapTransformation[]{new CenterCrop(this.host.getActivity()), new BorderTransform(this.host.getActivity(), borderWidth, Color.TRANSPARENT)}).placeholder(R.drawable.bv).into(holder.getImageView(com.rateus.lib.R.id.icon));
            holder.getTextView(R.id.e0).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.lx).setVisibility(View.VISIBLE);
            // Each loader gets the target TextView and the file path; both text views are made
            // visible before the loaders run.
            new DurationLoader(holder.getTextView(R.id.e0), item.getAbsolutePath()).load();
            new FileSizeLoader(holder.getTextView(R.id.lx), item.getAbsolutePath()).load();
       } else if (FileTypeUtils.isAudio(item.getAbsolutePath())) {
            holder.getImageView(com.rateus.lib.R.id.icon).setImageResource(R.drawable.bs);
            holder.getTextView(R.id.e0).setVisibility(View.VISIBLE);
            new DurationLoader(holder.getTextView(R.id.e0), item.getAbsolutePath()).load();
            holder.getTextView(R.id.lx).setVisibility(View.GONE);
        } else if (FileTypeUtils.isImage(item.getAbsolutePath())) {
           int borderWidth = DisplayUtils.dpToPx(this.host.getActivity(), 2.0F);
           Glide.with(host).load(new File(item.getAbsolutePath())).transform(new BitmapTransformation[]{new CenterCrop(this.host.getActivity()), new BorderTransform(this.host.getActivity(), borderWidth, Color.TRANSPARENT)}).placeholder(R.drawable.h8).into(holder.getImageView(com.rateus.lib.R.id.icon));
           holder.getTextView(R.id.e0).setVisibility(View.GONE);
            holder.getTextView(R.id.lx).setVisibility(View.GONE);
        } else {
               holder.getImageView(com.rateus.lib.R.id.icon).setImageDrawable(null);
               holder.getTextView(R.id.e0).setVisibility(View.GONE);
               holder.getTextView(R.id.lx).setVisibility(View.GONE);

        }

        holder.getTextView(R.id.ja).setText(item.getName());
    }


}
