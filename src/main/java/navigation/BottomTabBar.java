/*
 * setTabs builds one equal-width item per TabInfo, replacing any earlier items, and wires each one
 * to ClickDispatcher kind 20 with this bar. select then flags one child as selected and keeps it
 * in selectedView. The index tag on each item is what maps a tap back to its position.
 */
package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.click.ActivityHolder;
import app.ui2.ClickDispatcher;

import cleaner.photo.battery.filemanager.easy.R;

import java.util.List;

import tabs.TabInfo;

/**
 * The main screen's bottom tab bar: one item per tab (icon and title), tagged with its TabInfo and
 * its index under R.id.becpottom_tag. A tap goes to ClickDispatcher kind 20, which selects the tab
 * through listener's activity.
 */
public final class BottomTabBar extends LinearLayout {
    /**
     * Set by the owner; this class only stores it.
     */
    public ActivityHolder listener;
    public View selectedView;

    public BottomTabBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(List tabs) {
        // Clearing first means a second setTabs call rebuilds the bar instead of adding a second
        // set of items.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tab = (TabInfo) tabs.get(i);
            View item = inflater.inflate(R.layout.lecpayout_bottom_tab_item, this, false);
            ((ImageView) item.findViewById(R.id.iv_tab_icon)).setImageResource(tab.iconRes);
            ((TextView) item.findViewById(R.id.tv_tab_title)).setText(tab.title);
            item.setTag(tab);
            item.setTag(R.id.becpottom_tag, i);
            item.setOnClickListener(new ClickDispatcher(20, this));
            // Width 0 with weight 1 splits the bar evenly, so three tabs each get a third.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /** Marks the item at index as the selected one. */
    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // An index outside 0 to childCount-1 deselects every item and leaves selectedView
            // unchanged.
            boolean selected = i == index;
            item.setSelected(selected);
            if (selected) {
                selectedView = item;
            }
        }
    }
}
