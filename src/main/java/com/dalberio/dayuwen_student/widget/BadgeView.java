package com.dalberio.dayuwen_student.widget;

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
 * A small rounded label placed on a corner of another view, e.g. a grade on an avatar. It stays
 * hidden until {@link #show()}.
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private final GradientDrawable mBackground = new GradientDrawable();

    /**
     * The target is wrapped in a new FrameLayout that takes its place, layout params and id, and
     * the badge is laid over it there. The target must already be in a parent.
     */
    public BadgeView(Context context, View target) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // The corner radius is 8dp, converted to pixels.
        mBackground.setCornerRadius(8 * density);
        mBackground.setColor(Color.RED);
        setBackground(mBackground);
        setTextColor(Color.WHITE);
        // SP units make the badge text follow the system font size.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
        // The badge stays hidden until show().
        setVisibility(GONE);

        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(context);
        // The index and params are read before removal, so the container takes exactly the
        // target's slot.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // A view can have only one parent, so the target must leave its parent before it joins the
        // container.
        parent.removeView(target);
        // The id keeps rules of a RelativeLayout parent that point at the target working.
        container.setId(target.getId());
        // The target fills the container, and the container is sized by the target's old params.
        // Target and container now share one id.
        container.addView(target, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The container is added after it receives the id, so parent rules that point at that id
        // find it.
        parent.addView(container, index, params);
        // The badge is added after the target, so it is drawn on top of it.
        container.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // This has to come after addView: setBadgePosition needs the FrameLayout params that
        // addView gave.
        setBadgePosition(POSITION_TOP_RIGHT);
    }

    /**
     * The shared drawable is changed in place, so the new colour shows without setting the
     * background again.
     */
    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    /**
     * One of the POSITION_ constants.
     */
    public void setBadgePosition(int position) {
        // The cast holds because the constructor placed the badge in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        switch (position) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.TOP | Gravity.START;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            // POSITION_TOP_RIGHT and any unknown value both end up here.
            default:
                params.gravity = Gravity.TOP | Gravity.END;
                break;
        }
        // Setting the params again makes the new gravity take effect in layout.
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
