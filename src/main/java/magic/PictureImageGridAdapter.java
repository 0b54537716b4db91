/*
 * Adapter for a media grid that picks a holder layout by media type and remembers the last holder
 * bound at each position. onBindViewHolder attaches the listener, records the holder in
 * holderCache and passes it the item. Position-based helpers such as updateImageScaleType,
 * showMarker and stopHolderVideo then reach that holder through getHolder. setMediaList must be
 * called before binding, because item lookups read the list directly. Attach and detach events,
 * and releaseHolders, call i(), j() and k() on the holders.
 */
package magic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;

import java.util.LinkedHashMap;
import java.util.List;

public class PictureImageGridAdapter extends RecyclerView.Adapter<com.luck.picture.lib.adapter.holder.a> {

    private List<com.luck.picture.lib.entity.a> mediaList;
    private final ConfigSource themeConfig;
    private com.luck.picture.lib.adapter.holder.a.a_2 listener;
    /**
     * Keyed by adapter position. A later bind at the same position replaces the entry, and nothing
     * here removes entries, so releaseHolders reaches every holder still recorded.
     */
    private final LinkedHashMap<Integer, com.luck.picture.lib.adapter.holder.a> holderCache = new LinkedHashMap<>();

    public PictureImageGridAdapter() {
        // The no-argument form takes its configuration from the ConfigManager singleton.
        this(ConfigManager.getInstance().getConfig());
    }

    public PictureImageGridAdapter(ConfigSource config) {
        this.themeConfig = config;
    }

    public void releaseHolders() {
        for (Integer key : holderCache.keySet()) {
            com.luck.picture.lib.adapter.holder.a holder = holderCache.get(key);
            if (holder != null) {
                holder.k();
            }
        }
    }

    public com.luck.picture.lib.adapter.holder.a getHolder(int position) {
        return holderCache.get(position);
    }

    public com.luck.picture.lib.entity.a getItem(int position) {
        // Positions at or past the end give null; the list must already be set.
        if (position >= mediaList.size()) {
            return null;
        }
        return mediaList.get(position);
    }

    public boolean isHolderEnabled(int position) {
        com.luck.picture.lib.adapter.holder.a holder = getHolder(position);
        return holder != null && holder.e();
    }

    @Override
    public void onBindViewHolder(@NonNull com.luck.picture.lib.adapter.holder.a holder, int position) {
        // The listener is reattached on every bind, so a setListener call reaches holders bound
        // after it.
        holder.n(listener);
        com.luck.picture.lib.entity.a item = getItem(position);
        holderCache.put(position, holder);
        holder.a(item, position);
    }

    @NonNull
    @Override
    public com.luck.picture.lib.adapter.holder.a onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These types match getItemViewType: 2 for video, 3 for audio, and anything else for
        // images. A resolved layout of 0 falls back to the built-in layout for that type.
        if (viewType == 2) {
            int res = ConfigResolver.getLayoutResource(parent.getContext(), 8, themeConfig);
            return com.luck.picture.lib.adapter.holder.a.c(parent, viewType, res == 0 ? R.layout.b0 : res);
        } else if (viewType == 3) {
            int res = ConfigResolver.getLayoutResource(parent.getContext(), 10, themeConfig);
            return com.luck.picture.lib.adapter.holder.a.c(parent, viewType, res == 0 ? R.layout.Y : res);
        } else {
            int res = ConfigResolver.getLayoutResource(parent.getContext(), 7, themeConfig);
            return com.luck.picture.lib.adapter.holder.a.c(parent, viewType, res == 0 ? R.layout.a0 : res);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull com.luck.picture.lib.adapter.holder.a holder) {
        super.onViewAttachedToWindow(holder);
        holder.i();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull com.luck.picture.lib.adapter.holder.a holder) {
        super.onViewDetachedFromWindow(holder);
        holder.j();
    }

    @Override
    public int getItemCount() {
        return mediaList != null ? mediaList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Video is checked before audio, so a MIME type that both helpers accept is shown as
        // video.
        if (MimeTypeUtils.isHasVideo(mediaList.get(position).getMimeType())) {
            return 2;
        } else if (MimeTypeUtils.isHasAudio(mediaList.get(position).getMimeType())) {
            return 3;
        } else {
            return 1;
        }
    }

    public void updateImageScaleType(int position) {
        com.luck.picture.lib.adapter.holder.a holder = getHolder(position);
        if (holder != null) {
            com.luck.picture.lib.entity.a item = getItem(position);
            // The image is fitted whole only when both width and height are 0; a width of 0 with a
            // height of 100 still gets CENTER_CROP.
            if (item.getWidth() == 0 && item.getHeight() == 0) {
                holder.f_3.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                holder.f_3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    public void setMediaList(List<com.luck.picture.lib.entity.a> mediaList) {
        this.mediaList = mediaList;
    }

    public void setListener(com.luck.picture.lib.adapter.holder.a.a_2 listener) {
        this.listener = listener;
    }

    public void showMarker(int currentItem) {
        com.luck.picture.lib.adapter.holder.a holder = getHolder(currentItem);
        // Only holders of type f are affected. Other holders are ignored, and so is a position
        // with no cached holder.
        if (holder instanceof com.luck.picture.lib.adapter.holder.f) {
            com.luck.picture.lib.adapter.holder.f videoHolder = (com.luck.picture.lib.adapter.holder.f) holder;
            // k is made visible only when e() returns false.
            if (!videoHolder.e()) {
                videoHolder.k.setVisibility(View.VISIBLE);
            }
        }
    }

    public void stopHolderVideo(int currentItem) {
        com.luck.picture.lib.adapter.holder.a holder = getHolder(currentItem);
        if (holder instanceof com.luck.picture.lib.adapter.holder.f) {
            com.luck.picture.lib.adapter.holder.f videoHolder = (com.luck.picture.lib.adapter.holder.f) holder;
            videoHolder.x();
        }
    }
}
