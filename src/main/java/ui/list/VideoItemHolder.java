/*
 * Holds one video row's views; MediaAdapter fills these fields after inflating, and the
 * constructor leaves them null.
 */
package ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;


public final class VideoItemHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public TextView sizeLabel;
    public ImageView thumbnail;

    public VideoItemHolder(View view) {
        super(view);
    }
}
