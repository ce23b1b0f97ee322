package fb;

import java.util.Set;

/** firebase-components LazySet: a holds the providers until b, the values, exists. */
public class p_2 {
    public Set a;
    public Set b;
}
