package functions;

/** Kotlin's marker interface kotlin.Function under the name the code uses. */
public interface FunctionType extends kotlin.Function<Object> {
}
