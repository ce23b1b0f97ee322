/*
 * An implementer writes the two-argument scroll method plus ViewPager's other two callbacks; the
 * default below is the only bridge.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager page listener whose scroll callback takes no pixel offset; ViewPager's three-argument
 * call is handed to the two-argument one.
 */
public interface PageChangeCallback extends ViewPager.OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffsetPixels is dropped here.
        onPageScrolled(position, positionOffset);
    }
}
