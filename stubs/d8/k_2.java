package d8;

/** Play services' RemoteCreator.RemoteCreatorException. */
public class k_2 extends Exception {
    public k_2(Throwable cause) {
        super(cause);
    }

    public k_2(String message) {
        super(message);
    }
}
