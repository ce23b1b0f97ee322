/*
 * Exposes the capture groups of a java.util.regex match as a read-only list indexed like
 * Matcher.group, with index 0 the whole match.
 */
package text.regex;

import kotlin.collections.AbstractList;

/** The groups of a regex match as a list; a group that did not match reads as an empty string. */
public final class MatchGroupList extends AbstractList<Object> {
    public final MatchResultImpl matchResult;

    public MatchGroupList(MatchResultImpl matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-String argument gives false here, and -1 in indexOf and lastIndexOf, without
        // scanning the list.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final Object get(int index) {
        String group = this.matchResult.matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public final int getSize() {
        // Group 0 counts too: for "(a)(b)?" matched on "a" the size is 3, and get(2) gives "".
        return matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof String) return super.indexOf((String) obj);
        else return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) return -1;
        else return super.lastIndexOf((String) obj);
    }
}
