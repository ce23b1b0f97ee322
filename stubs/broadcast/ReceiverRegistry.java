package broadcast;

import java.util.HashMap;
import java.util.Map;

/** A receiver multiplexer of the copied library code: receivers maps each receiver to its filter. */
public class ReceiverRegistry {
    public final Map receivers = new HashMap();
}
