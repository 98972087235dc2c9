/*
 * Shows downloadable emoticon sets in a list, with a single banner row first when bannerUrl is not
 * blank. Callers assign emoticons and bannerUrl directly and then notify the adapter. Every
 * position calculation shifts by one for the banner, so both fields must be set together before
 * notifying. Each row's add area gets an EmoticonAddClickListener that animates, reports through
 * listener and later rebinds the row.
 */
package emoticon.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.EmoticonLoadLauncher;
import app.data.EmoticonResourceLoader;
import app.data.ImageErrorCallback;
import app.data.ImageSuccessCallback;
import app.data.LoadUrlCoroutine;
import app.media.support.StringUtils;

import com.kakao.emoticon.net.response.Emoticon;
import com.kakao.playball.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class EmoticonDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case getItemCount counts only the banner.
     */
    public List<Emoticon> emoticons;
    public String bannerUrl;
    public EmoticonAddListener listener;
    /**
     * The pattern yields a tilde followed by year.month.day in the default locale; one instance is
     * reused for every bind.
     */
    public final SimpleDateFormat dateFormat;

    //이모티콘이 추가되었을 때 알림을 받는 리스너
    public interface EmoticonAddListener {
        void onEmoticonAdded(Emoticon emoticon);
    }

    @Override
    public int getItemCount() {
        List<Emoticon> list = this.emoticons;
        // Example: 5 emoticons with a banner gives 6 rows; a null list with a banner gives 1; a
        // null list without one gives 0.
        return list != null ? list.size() + (hasBanner() ? 1 : 0) : hasBanner() ? 1 : 0;
    }

    @Override
    public int getItemViewType(int i) {
        // Type 1 is the banner and occurs only at position 0 when a banner exists; everything else
        // is type 0, matching onCreateViewHolder.
        return (!hasBanner() || i != 0) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DownloadViewHolder) {
            DownloadViewHolder downloadViewHolder = (DownloadViewHolder) viewHolder;
            // Uses getAdapterPosition rather than the bound index; with a banner, adapter position
            // 3 maps to list index 2.
            int position = viewHolder.getAdapterPosition();
            if (hasBanner()) {
                position--;
            }
            Emoticon emoticon = this.emoticons.get(position);
            downloadViewHolder.nameView.setText(emoticon.getTitle());
            downloadViewHolder.editorView.setText(emoticon.getEditorName());
            if (emoticon.getExpiredAt() > 0) {
                // getExpiredAt is treated as seconds and multiplied by 1000 for the millisecond
                // time SimpleDateFormat expects; non-positive values show the unlimited label.
                downloadViewHolder.expireView.setText(this.dateFormat.format(Long.valueOf(emoticon.getExpiredAt() * 1000)));
            } else {
                downloadViewHolder.expireView.setText(R.string.label_unlimit);
            }

            EmoticonResourceLoader.instance.loadTitleEmoticon(downloadViewHolder.iconView, emoticon);

            // Shown emoticons hide the download area with INVISIBLE, which keeps the row's layout.
            // Other rows restore the add drawable and visibility, undoing state the add animations
            // left on a recycled holder.
            if (emoticon.isShow()) {
                downloadViewHolder.downloadView.setVisibility(View.INVISIBLE);
            } else {
                downloadViewHolder.addIconView.setBackgroundResource(R.drawable.icon_add);
                downloadViewHolder.addIconView.setVisibility(View.VISIBLE);
                downloadViewHolder.downloadView.setVisibility(View.VISIBLE);
            }
            // Passes the list index; the click listener adds the banner offset back when it
            // schedules the rebind.
            downloadViewHolder.downloadView.setOnClickListener(new EmoticonAddClickListener(this, position, downloadViewHolder));
        } else {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
            EmoticonResourceLoader instance = EmoticonResourceLoader.instance;
            ImageView bannerView = bannerViewHolder.bannerView;
            String url = this.bannerUrl;
            // An empty URL leaves the banner image untouched. Otherwise the view-to-URL entry is
            // recorded before the load is launched, with success and error callbacks bound to the
            // same view.
            if (!TextUtils.isEmpty(url)) {
                EmoticonResourceLoader.viewKeys.put(bannerView, url);
                EmoticonLoadLauncher.INSTANCE.launch(new LoadUrlCoroutine(url, null), new ImageSuccessCallback(bannerView, url, null, null), new ImageErrorCallback(bannerView, null, null), null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new BannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoticon_banner_item, viewGroup, false));
        }
        return new DownloadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoticon_download_item, viewGroup, false));
    }

    //bannerUrl이 있는지 없는지 확인
    public final boolean hasBanner() {
        // Whitespace-only URLs count as no banner, so getItemCount, getItemViewType and the
        // position shifts all skip the banner row.
        return StringUtils.isNotBlank(this.bannerUrl);
    }

    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView editorView;
        public final TextView expireView;
        public final View downloadView;
        public final ImageView addIconView;

        public DownloadViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.emoticon_icon);
            this.nameView = (TextView) view.findViewById(R.id.emoticon_set_name);
            this.editorView = (TextView) view.findViewById(R.id.emoticon_set_editor);
            this.expireView = (TextView) view.findViewById(R.id.emoticon_set_expire);
            this.downloadView = view.findViewById(R.id.rl_download);
            this.addIconView = (ImageView) view.findViewById(R.id.iv_add);
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerView;

        public BannerViewHolder(View view) {
            super(view);
            this.bannerView = (ImageView) view.findViewById(R.id.emoticon_banner);
        }
    }

    public EmoticonDownloadAdapter() {
        this.dateFormat = new SimpleDateFormat("~ yyyy.MM.dd", Locale.getDefault());
    }
}
