package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * media3-ui's SettingViewHolder: one row of the settings list (exo_styled_settings_list_item),
 * u main text, v sub text, w icon, x the control view. A tap goes to ClickDispatcher kind 1.
 */
public class o_2 extends RecyclerView.ViewHolder {
    public final TextView u;
    public final TextView v;
    public final ImageView w;
    public final v_2 x;

    public o_2(v_2 controlView, View itemView) {
        super(itemView);
        this.x = controlView;
        this.u = itemView.findViewById(androidx.media3.ui.R.id.exo_main_text);
        this.v = itemView.findViewById(androidx.media3.ui.R.id.exo_sub_text);
        this.w = itemView.findViewById(androidx.media3.ui.R.id.exo_icon);
        itemView.setOnClickListener(new ClickDispatcher(1, this));
    }
}
