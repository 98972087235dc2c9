/*
 * A TextView that paints a background box behind each line of its text before drawing the text
 * itself. Each box runs from the line's left to its right edge. The extra line spacing is cut from
 * every line but the last, so gaps stay open between the boxes.
 */
package com.kakao.tv.player.debug;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import com.kakao.playball.R;

import kotlin.jvm.internal.Intrinsics;

public final class DebugTextView extends AppCompatTextView {
  /**
   * Takes a non-null AttributeSet, so this constructor only fits inflation from layout XML.
   */
  public DebugTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attributeSet, "attrs");
  }

  @Override
  public void draw(Canvas canvas) {
    int spacing;
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    // When no layout exists yet, nothing is drawn at all, text included, because super.draw is
    // only called inside this branch.
    if (getLayout() != null) {
      Layout layout = getLayout();
      Intrinsics.checkNotNullExpressionValue(layout, "layout");
      int lineCount = layout.getLineCount();
      // A new Rect and Paint are allocated on every draw call.
      Rect rect = new Rect();
      Paint paint = new Paint();
      paint.setColor(ContextCompat.getColor(getContext(), R.color.ktv_c_CC000000));
      int line = 0;
      // Paints a background behind each text line, leaving out the extra spacing between lines
      while (line < lineCount) {
        rect.top = getLayout().getLineTop(line);
        rect.left = (int) getLayout().getLineLeft(line);
        rect.right = (int) getLayout().getLineRight(line);
        int nextLine = line + 1;
        // The last line keeps its full bottom because no gap follows it. For example, a line with
        // top 0, bottom 40 and spacingAdd 8 gets a box from 0 to 32, while the final line's box
        // reaches its full bottom.
        if (nextLine == lineCount) {
          spacing = 0;
        } else {
          Layout lineLayout = getLayout();
          Intrinsics.checkNotNullExpressionValue(lineLayout, "layout");
          spacing = (int) lineLayout.getSpacingAdd();
        }
        rect.bottom = getLayout().getLineBottom(line) - spacing;
        canvas.drawRect(rect, paint);
        line = nextLine;
      }
      // Runs after the boxes are painted, so the text lands on top of them.
      super.draw(canvas);
    }
  }
}
