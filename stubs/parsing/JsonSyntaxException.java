/*
 * Extends RuntimeException directly here, unlike Gson, where it extends JsonParseException.
 */
package parsing;

/** Gson's JsonSyntaxException. */
public class JsonSyntaxException extends RuntimeException {
    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
