/*
 * Adapts a list of video file paths to RecyclerView rows inflated from hh_pro_row_video, with each
 * row's ImageView and TextView looked up once in Holder. Each bind decodes a mini thumbnail, falls
 * back to a placeholder drawable when decoding gives null, and shows the file name. A click
 * reports the row's current adapter position to the ItemSelectListener, so the owner looks the
 * path up in its own list.
 */
package lib.projector.core.player.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrilor.screenmirroring.castvideototv.R;

import java.io.File;
import java.util.ArrayList;

/**
 * A video list: each row shows the file's thumbnail and name, and a click hands its position to
 * the listener. type is 0 for the projector list and 1 for the phone list.
 */
public class VideoThumbAdapter extends RecyclerView.Adapter<VideoThumbAdapter.Holder> {

    public interface ItemSelectListener {
        void showVideos(int index);
    }

    public final Context context;
    public final ItemSelectListener listener;
    /**
     * Held by reference, not copied, so getItemCount and binds see the caller's later edits; the
     * caller still has to notify the adapter of them.
     */
    public final ArrayList<String> paths;
    public final int type;

    public VideoThumbAdapter(Context context, ItemSelectListener listener, ArrayList<String> paths, int type) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.hh_pro_row_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        String path = this.paths.get(position);
        // Decoding runs on the binding thread at every bind, so a row scrolled back into view is
        // decoded again; an unreadable file yields null.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (thumb != null) {
            holder.thumb.setImageBitmap(thumb);
        } else {
            holder.thumb.setImageResource(R.drawable.hh_pro_video_placeholder);
        }
        // getName keeps the text after the last separator, e.g. "/sdcard/new.mp4" gives "new.mp4".
        holder.name.setText(new File(path).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, so it
                // stays right after rows shift; it can be NO_POSITION (-1) for a row already
                // removed.
                listener.showVideos(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final ImageView thumb;
        public final TextView name;

        public Holder(View view) {
            super(view);
            this.thumb = view.findViewById(R.id.ivThumb);
            this.name = view.findViewById(R.id.tvName);
        }
    }
}
