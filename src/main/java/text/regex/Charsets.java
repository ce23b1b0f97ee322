/*
 * Looks up six standard charsets once when the class loads and keeps only UTF-8, in UTF_8; the
 * other five are fetched and null-checked but not stored. Every Java platform must support all
 * six, so forName does not throw here.
 */
package text.regex;

import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;


public abstract class Charsets {

    public static final Charset UTF_8;

    static {
        Charset utf8;
        utf8 = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(utf8, "forName(...)");
        Charset charset = utf8;
        UTF_8 = charset;
        charset = Charset.forName("UTF-16");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        charset = Charset.forName("UTF-16BE");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        charset = Charset.forName("UTF-16LE");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        charset = Charset.forName("US-ASCII");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        charset = Charset.forName("ISO-8859-1");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
    }
}
