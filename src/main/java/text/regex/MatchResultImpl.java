/*
 * Holds the Matcher that MatchGroupList reads groups from; groups starts null.
 */
package text.regex;

import java.util.regex.Matcher;

public final class MatchResultImpl {
    public final Matcher matcher;

    public MatchGroupList groups;

    public MatchResultImpl(Matcher matcher, String input) {
        this.matcher = matcher;
    }
}
