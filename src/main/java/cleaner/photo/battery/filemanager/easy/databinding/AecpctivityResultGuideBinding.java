/*
 * Holds the views of the result guide layout: inflate builds the layout, and the private
 * constructor looks up each view once by id. Callers use root as the content view and reach the
 * guide image, three text lines, the guide button and the close view through the final fields.
 */
package cleaner.photo.battery.filemanager.easy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cleaner.photo.battery.filemanager.easy.R;

/**
 * View binding of layout aecpctivity_result_guide (ResultGuideActivity).
 */
public final class AecpctivityResultGuideBinding {
    public final LinearLayout root;
    public final ImageView iecpvGuideTop;
    public final TextView tecpvGuideText1;
    public final TextView tecpvGuideText2;
    public final TextView tecpvGuideText3;
    public final TextView tecpvGuideBtn;
    public final View iecpvClose;

    /**
     * Each field is looked up by id under root; an id absent from the layout leaves that field
     * null.
     */
    private AecpctivityResultGuideBinding(LinearLayout root) {
        this.root = root;
        this.iecpvGuideTop = root.findViewById(R.id.iecpv_guide_top);
        this.tecpvGuideText1 = root.findViewById(R.id.tecpv_guide_text1);
        this.tecpvGuideText2 = root.findViewById(R.id.tecpv_guide_text2);
        this.tecpvGuideText3 = root.findViewById(R.id.tecpv_guide_text3);
        this.tecpvGuideBtn = root.findViewById(R.id.tecpv_guide_btn);
        this.iecpvClose = root.findViewById(R.id.iecpv_close);
    }

    public static AecpctivityResultGuideBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller places root, for example
        // through setContentView.
        return new AecpctivityResultGuideBinding((LinearLayout) inflater.inflate(R.layout.aecpctivity_result_guide, null, false));
    }
}
