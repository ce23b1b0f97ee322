/*
 * A checkbox that can tint its button with colors taken from the theme. setUseMaterialThemeColors
 * installs or clears a four-state tint list that is built lazily from theme attributes.
 * onAttachedToWindow reapplies that list when the flag is on but no tint is set.
 */
package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import cleaner.photo.battery.filemanager.easy.R;

import com.google.android.gms.internal.ads.hu0;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.core.widget.CompoundButtonCompat;

public final class TintedCheckBox extends AppCompatCheckBox {
  /**
   * Rows line up with the colors array: enabled checked, enabled unchecked, disabled checked,
   * disabled unchecked. A negated attribute means that state must be absent.
   */
  public static final int[][] STATE_LIST = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};

  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is built once and cached, so theme colors are read only on the first call.
    if (materialTintList == null) {
      int[] colors = new int[4];
      int activatedColor = hu0.L(this, R.attr.colorControlActivated);
      int onSurfaceColor = hu0.L(this, R.attr.colorOnSurface);
      int surfaceColor = hu0.L(this, R.attr.colorSurface);
      // Each slot passes the surface color, a fraction and a second color to hu0.c0; the fractions
      // 1.0, 0.54, 0.38 and 0.38 follow the STATE_LIST rows.
      colors[0] = hu0.c0(surfaceColor, 1.0F, activatedColor);
      colors[1] = hu0.c0(surfaceColor, 0.54F, onSurfaceColor);
      colors[2] = hu0.c0(surfaceColor, 0.38F, onSurfaceColor);
      colors[3] = hu0.c0(surfaceColor, 0.38F, onSurfaceColor);
      materialTintList = new ColorStateList(STATE_LIST, colors);
    }
    return materialTintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useMaterialThemeColors) {
      ColorStateList buttonTintList = CompoundButtonCompat.getButtonTintList(this);
      if (buttonTintList == null) {
        setUseMaterialThemeColors(true);
      }
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false sets the tint to null rather than restoring an earlier tint.
    CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  public TintedCheckBox(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
}
