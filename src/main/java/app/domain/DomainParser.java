/*
 * Expands a compact encoded string into a map from joined domain labels to a public suffix type.
 * Each node's label ends at one of the delimiters & ? ! : ,. Labels are stored reversed, so each
 * one is reversed and pushed onto the front of a shared buffer. The buffer holds the path from the
 * current node back to the root, and it is joined to give the map key. parse walks the top-level
 * nodes in turn, and parseLabels recurses into each node's children and returns how many
 * characters it used.
 */
package app.domain;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.LinkedList;

public abstract class DomainParser {
    /**
     * Joins labels with no separator, so any dots must already be part of the labels.
     */
    public static final Joiner joiner;

    static {
        joiner = Joiner.on("");
    }

    /**
     * Each top-level node starts with an empty buffer, and the loop runs until the returned
     * lengths cover the whole string.
     */
    public static ImmutableMap<String, PublicSuffixType> parse(final String domain) {
        final ImmutableMap.Builder<String, PublicSuffixType> mapBuilder = ImmutableMap.builder();
        final int n = domain.length();
        int current = 0;
        while (current < n) {
            current += parseLabels(Lists.newLinkedList(), domain, current, mapBuilder);
        }
        return mapBuilder.build();
    }

    /**
     * For example, "b&a??" gives label "b" with no entry, since '&' only opens children. The child
     * "a?" puts "ab" and returns 2. The following '?' closes the child list, so the call returns
     * 5.
     */
    public static int parseLabels(final LinkedList<CharSequence> labelsBuffer, final String domain, final int current, final ImmutableMap.Builder<String, PublicSuffixType> mapBuilder) {
        final StringBuilder label;
        char ch = 0;
        int offset;
        final int to;
        // Stops at the first delimiter, which is left in ch. When no delimiter is found, ch keeps
        // the last character read.
        for (offset = current, to = domain.length(); offset < to; ++offset) {
            ch = domain.charAt(offset);
            if (ch == '&' || ch == '?' || ch == '!' || ch == ':' || ch == ',') {
                break;
            }
        }
        label = new StringBuilder(domain.subSequence(current, offset));
        labelsBuffer.add(0, label.reverse());
        if (ch == '!' || ch == '?' || ch == ':' || ch == ',') {
            final String domainName;
            // A node whose joined path is empty adds no entry.
            if ((domainName = joiner.join(labelsBuffer)).length() > 0) {
                mapBuilder.put(domainName, PublicSuffixType.fromCode(ch));
            }
        }
        // Steps past the delimiter, even when the scan ran off the end of the string.
        ++offset;
        // '?' and ',' end a node with no children. The other delimiters are followed by a child
        // list.
        if (ch != '?' && ch != ',') {
            while (offset < to) {
                offset += parseLabels(labelsBuffer, domain, offset, mapBuilder);
                // A '?' or ',' right after a child closes this node's child list, and that
                // character is consumed here.
                if (domain.charAt(offset) == '?' || domain.charAt(offset) == ',') {
                    ++offset;
                    break;
                }
            }
        }
        // Pops this node's label so that sibling nodes see only their shared parent path.
        labelsBuffer.remove(0);
        return offset - current;
    }
}
