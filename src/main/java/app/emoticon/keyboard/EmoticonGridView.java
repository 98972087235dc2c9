/*
 * Shows one emoticon set as a RecyclerView grid. The column count comes from the screen width, so
 * the cells fit between the side margins. Item clicks reach the given handler through
 * EmoticonGridAdapter.
 */
package app.emoticon.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emoticon.listener.EmoticonClickHandler;
import app.emoticon.view.EmoticonGridAdapter;

import com.kakao.emoticon.net.response.Emoticon;
import com.kakao.playball.R;

@SuppressLint("ViewConstructor")
public class EmoticonGridView extends FrameLayout {

    public EmoticonGridView(Context context, Emoticon emoticon, EmoticonClickHandler emoticonClickHandler) {
        super(context, null, 0);

        inflate(context, R.layout.emoticon_grid_view, this);
        RecyclerView recyclerView = findViewById(R.id.emoticon_grid);
        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);

        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.emoticon_width);
        int horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.emoticon_keyboard_grid_horizontal_space);
        int sideMargin = context.getResources().getDimensionPixelSize(R.dimen.emoticon_keyboard_side_margin);
        // Columns = (screen width - 2 * side margin) / (cell width + horizontal space), using
        // integer division. For example, 1080 px, 20 px margins, 200 px cells and 10 px spacing
        // give 1040 / 210 = 4. The result must be at least 1 for GridLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(context, (widthPixels - (sideMargin * 2)) / (dimensionPixelSize + horizontalSpace)));
        recyclerView.setAdapter(new EmoticonGridAdapter(emoticon, emoticonClickHandler));
    }
}
