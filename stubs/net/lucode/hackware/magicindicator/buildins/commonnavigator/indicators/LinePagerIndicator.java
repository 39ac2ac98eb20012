// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the current tab that slides with the pager. By default the line
 * is as wide as the tab; in {@link #MODE_WRAP_CONTENT} it is as wide as the tab's text.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final List<float[]> lineSpans = new ArrayList<>();
    private final float lineHeight;
    private int mode;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** One colour per page, repeated when there are more pages than colours. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onTitlesLaidOut(List<View> titleViews) {
        lineSpans.clear();
        for (View title : titleViews) {
            float left = title.getLeft();
            float right = title.getRight();
            if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
                TextView textView = (TextView) title;
                float textWidth = textView.getPaint().measureText(textView.getText().toString());
                float center = (left + right) / 2;
                left = center - textWidth / 2;
                right = center + textWidth / 2;
            }
            lineSpans.add(new float[]{left, right});
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineSpans.isEmpty() || colors.isEmpty()) {
            return;
        }
        float[] current = lineSpans.get(Math.min(position, lineSpans.size() - 1));
        float[] next = lineSpans.get(Math.min(position + 1, lineSpans.size() - 1));
        float left = current[0] + (next[0] - current[0]) * positionOffset;
        float right = current[1] + (next[1] - current[1]) * positionOffset;
        // The line takes only the current page's colour here, while the library blends it toward
        // the next page's colour as the pager scrolls.
        paint.setColor(colors.get(position % colors.size()));
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
