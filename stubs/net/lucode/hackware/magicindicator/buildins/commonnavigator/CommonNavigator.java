// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles made by a {@link CommonNavigatorAdapter}, with the adapter's indicator
 * drawn behind them. In adjust mode the titles share the width equally, otherwise each takes its
 * own width. The row is built when it is put into a MagicIndicator.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private final LinearLayout titleContainer;
    private final List<View> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleContainer.removeAllViews();
        titleViews.clear();
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The titles sit in a plain row here; outside adjust mode the library puts them in a
        // horizontal scroll view, so a row wider than the screen can be scrolled there.
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View titleView = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            titleContainer.addView(titleView, lp);
            titleViews.add(titleView);
        }
        onPageSelected(selectedIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null) {
            indicator.onTitlesLaidOut(titleViews);
        }
    }

    /**
     * Only the indicator hears scrolling here; the library's navigator also tells each title how
     * far it is entering or leaving.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        for (int i = 0; i < titleViews.size(); i++) {
            IPagerTitleView titleView = (IPagerTitleView) titleViews.get(i);
            if (i == position) {
                titleView.onSelected(i, titleViews.size());
            } else {
                titleView.onDeselected(i, titleViews.size());
            }
        }
    }
}
