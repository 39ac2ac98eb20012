// Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView): written from the app's callers,
// only the members the app uses.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small rounded label with a number, laid over the corner of its target. The target must be a
 * FrameLayout (the app binds badges only to FrameLayouts); binding again replaces the target's
 * old badge. A number of 0 or less hides the badge.
 */
public class QBadgeView extends TextView implements Badge {

    private final GradientDrawable mBackground = new GradientDrawable();
    private int mGravity = Gravity.TOP | Gravity.END;
    private int mOffsetX;
    private int mOffsetY;

    public QBadgeView(Context context) {
        super(context);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(16));
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBackground.setCornerRadius(dp(8));
        mBackground.setColor(Color.RED);
        setBackground(mBackground);
        setVisibility(GONE);
    }

    public Badge bindTarget(View target) {
        // The cast means the target must be a FrameLayout, unlike the BadgeView library, which
        // accepts a view inside any ViewGroup and wraps it in its own container.
        FrameLayout frame = (FrameLayout) target;
        for (int i = frame.getChildCount() - 1; i >= 0; i--) {
            if (frame.getChildAt(i) instanceof QBadgeView) {
                frame.removeViewAt(i);
            }
        }
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyPosition();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        setText(String.valueOf(number));
        // Any negative number hides the badge in this stub, unlike the BadgeView library, which
        // shows a plain dot without a number for it and hides the badge only at 0.
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        applyPosition();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1f;
        mOffsetX = (int) (offsetX * scale);
        mOffsetY = (int) (offsetY * scale);
        applyPosition();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        setElevation(showShadow ? dp(2) : 0);
        return this;
    }

    private void applyPosition() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = mGravity;
        lp.setMargins(mOffsetX, mOffsetY, mOffsetX, mOffsetY);
        setLayoutParams(lp);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
