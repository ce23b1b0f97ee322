package g4;

/** RecyclerView.State as the copied ScrollbarHelper reads it: b is getItemCount. */
public interface z0_2 {
    int b();
}
