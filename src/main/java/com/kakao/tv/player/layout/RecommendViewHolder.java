/*
 * Binds one recommended clip to a cell with a thumbnail, title and duration, and reports clicks on
 * the whole cell. create inflates the cell layout and wires the listener. bind stores the clip and
 * fills the views, so it must run before a click can report a clip.
 */
package com.kakao.tv.player.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.tv.player.R;
import com.kakao.tv.player.model.impression.ClipLink;
import com.kakao.tv.player.utils.AccessibilityUtils;
import com.kakao.tv.player.utils.ImageUtil;
import com.kakao.tv.player.utils.TimeUtil;

public class RecommendViewHolder extends RecyclerView.ViewHolder {

    public interface OnClickRecommendListener{
        void onClickRecommend(ClipLink clipLink);
    }

    public SyriNiaImageView imageView;
    public TextView textView;

    public TextView textDuration;
    public ClipLink clipLink;

    public RecommendViewHolder(View itemView, OnClickRecommendListener listener) {
        super(itemView);

        // The listener reads the clipLink field at click time. A recycled holder therefore reports
        // the clip from its latest bind, and a click before any bind passes null.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickRecommend(clipLink);
            }
        });

        imageView = (SyriNiaImageView) itemView.findViewById(R.id.syrinia_recommend_thumb_image);
        textView = (TextView) itemView.findViewById(R.id.syrinia_recommend_title_text);
        textDuration = (TextView) itemView.findViewById(R.id.text_play_duration);
    }

    public static RecommendViewHolder create(ViewGroup parent, OnClickRecommendListener listener){
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_syrinia_recommend_item, parent, false);
        return new RecommendViewHolder(v, listener);
    }

    /**
     * clipLink and its getClip() must be non-null. getDuration() is multiplied by 1000 before
     * formatting, so 90 reaches TimeUtil as 90000.
     */
    public void bind(ClipLink clipLink) {
        this.clipLink = clipLink;

        // The thumbnail URL is built through ImageUtil with a fixed size code. loadImage clears
        // the old picture first, so a recycled cell does not keep showing the previous clip.
        String thumb_url = ImageUtil.makeAlvoloThumbnail(clipLink.getClip().getThumbnailUrl(), "S266x150");
        imageView.loadImage(thumb_url);

        textView.setText(clipLink.getDisplayTitle());

        // The content description is built from the display title by AccessibilityUtils.
        itemView.setContentDescription(AccessibilityUtils.getAccessibilityButtonDescription(itemView.getContext(), clipLink.getDisplayTitle()));

        // 재생 시간(초)을 밀리초로 바꿔 표시한다.
        String duration = TimeUtil.timeToString(clipLink.getClip().getDuration() * 1000);
        textDuration.setText(duration);
    }
}
