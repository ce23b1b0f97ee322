/*
 * Holds everything needed to build an alert dialog: title, message, icon, list adapter and three
 * buttons, each with text, click message and icon. The constructor reads layout resource ids and
 * flags from the alertDialogStyle theme attributes. setButton fills one button's fields, and the
 * click message comes from dialogWrapper, which wraps the dialog passed in. The static helpers
 * search a view tree for a text editor, show or hide scroll indicators by scroll direction, and
 * pick between a custom and a default panel, inflating ViewStubs when needed.
 */
package app.events;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.core.widget.NestedScrollView;

import cleaner.photo.battery.filemanager.easy.R;

public final class AlertDialogController {
    public TextView titleView;
    public TextView messageView;
    public View customTitleView;
    public ListAdapter adapter;
    public CharSequence title;
    public CharSequence message;
    public ListView listView;
    public View customContainer;
    public int listLayoutRes;
    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public Drawable positiveButtonIcon;
    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public Drawable negativeButtonIcon;
    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public Drawable neutralButtonIcon;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public boolean handled = false;
    public int checkedItem = 0;
    /**
     * Starts at -1, which is outside every valid list position, since positions begin at 0.
     */
    public int selectedIndex = -1;
    public final b_2 buttonHandler = new b_2(0, this);
    public final Context context;
    public final i_2 dialog;
    public final Window window;
    public final e_2 dialogWrapper;
    public final int titleLayoutRes;
    public final int buttonPanelRes;
    public final int listLayoutRes2;
    public final int customLayoutRes;
    public final boolean showTitle;
    public final int dialogPadding;

    public AlertDialogController(Context context, i_2 dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        this.dialogWrapper = new e_2(dialog);
        // Attributes that are absent come back as 0 for resource ids and sizes, and showTitle
        // falls back to true.
        TypedArray attributes = context.obtainStyledAttributes(null, z.a_2.e, R.attr.alertDialogStyle, 0);
        this.titleLayoutRes = attributes.getResourceId(0, 0);
        attributes.getResourceId(2, 0);
        this.buttonPanelRes = attributes.getResourceId(4, 0);
        attributes.getResourceId(5, 0);
        this.listLayoutRes2 = attributes.getResourceId(7, 0);
        this.customLayoutRes = attributes.getResourceId(3, 0);
        this.showTitle = attributes.getBoolean(6, true);
        this.dialogPadding = attributes.getDimensionPixelSize(1, 0);
        // Recycling returns the TypedArray for reuse, so every read has to happen above this line.
        attributes.recycle();
        dialog.h().w(1);
    }

    /**
     * Searches depth-first and stops at the first match: the view itself is checked first, then
     * each child recursively. A leaf view that is not an editor, or an empty ViewGroup, gives
     * false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // The count is decremented before use, so children are visited from index childCount-1
            // down to 0. With zero children the loop body never runs.
            while (childCount > 0) {
                childCount--;
                if (containsTextEditor(viewGroup.getChildAt(childCount))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * INVISIBLE keeps layout space. -1 checks upward scroll and 1 checks downward scroll.
     */
    public static void updateScrollIndicators(View content, View topIndicator, View bottomIndicator) {
        // Each indicator may be null and is then skipped, so a caller can pass only one of them.
        if (topIndicator != null) {
            topIndicator.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottomIndicator != null) {
            bottomIndicator.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * With no customPanel, defaultPanel is used, inflated if it is a stub. Otherwise defaultPanel is
     * detached from its parent and customPanel is used, inflated if it is a stub. Both null returns
     * null.
     */
    public static ViewGroup inflateOrReplace(View customPanel, View defaultPanel) {
        if (customPanel == null) {
            if (defaultPanel instanceof ViewStub) {
                defaultPanel = ((ViewStub) defaultPanel).inflate();
            }
            // Inflating a ViewStub swaps it in its parent for the inflated view, and that view is
            // what is returned. A null defaultPanel passes through the cast as null.
            return (ViewGroup) defaultPanel;
        }
        // Taking the default panel out of its parent keeps it from sitting in the layout next to
        // the custom one.
        if (defaultPanel != null) {
            ViewParent parent = defaultPanel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(defaultPanel);
            }
        }
        if (customPanel instanceof ViewStub) {
            customPanel = ((ViewStub) customPanel).inflate();
        }
        return (ViewGroup) customPanel;
    }

    /**
     * whichButton is DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. Any other
     * value throws. A null listener stores a null message. Each call clears that button's icon.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message message;
        // A message is built only when there is a listener, so a button with no listener keeps a
        // null message.
        if (listener != null) {
            message = this.dialogWrapper.obtainMessage(whichButton, listener);
        } else {
            message = null;
        }
        // The constants are BUTTON_POSITIVE = -1, BUTTON_NEGATIVE = -2 and BUTTON_NEUTRAL = -3.
        // For example, -2 fails the first test and matches neither inner test, so it lands in the
        // last else branch.
        if (whichButton == DialogInterface.BUTTON_NEUTRAL) {
            this.neutralButtonText = text;
            this.neutralButtonMessage = message;
            this.neutralButtonIcon = null;
        } else if (whichButton != DialogInterface.BUTTON_NEGATIVE) {
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                this.positiveButtonText = text;
                this.positiveButtonMessage = message;
                this.positiveButtonIcon = null;
                return;
            }
            // Reached only when the id is neither neutral, negative nor positive, for example 0.
            throw new IllegalArgumentException("Button does not exist");
        } else {
            this.negativeButtonText = text;
            this.negativeButtonMessage = message;
            this.negativeButtonIcon = null;
        }
    }
}
