package app.clean.model;

/** Kotlin's ReflectionFactory.renderLambdaToString under the name the code uses. */
public class LambdaRenderer {
    private static final String KOTLIN_JVM_FUNCTIONS = "kotlin.jvm.functions.";

    /** The lambda's first generic interface, without the kotlin.jvm.functions. prefix. */
    public static String render(LambdaBase lambda) {
        String result = lambda.getClass().getGenericInterfaces()[0].toString();
        return result.startsWith(KOTLIN_JVM_FUNCTIONS) ? result.substring(KOTLIN_JVM_FUNCTIONS.length()) : result;
    }
}
