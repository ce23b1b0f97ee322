package transition;

/** Glide's TransitionFactory, held by the copied TransitionOptions (com.bumptech.glide.a_2). */
public interface TransitionProvider {
}
