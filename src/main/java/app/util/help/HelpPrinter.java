/*
 * Formats command-line options as two-column help text. printOptions sorts the options and builds
 * each name column in a first pass. A second pass pads every name to the widest one, appends the
 * description and wraps to width using findWrapPos, indenting continuation lines to the
 * description column. prefix, longPrefix and separator are held as Object and cast to String on
 * use, and comparator is cast to Comparator, so they must hold those types. rtrim strips trailing
 * whitespace from each emitted chunk.
 */
package app.util.help;

import cli.CliOption;
import cli.CliOptions;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public final class HelpPrinter {
    public Object longPrefix;
    public Object prefix;
    public Object footer;
    public int width;
    public int indent;
    public int descPadding;
    public Serializable data;
    public Object comparator;
    public Object separator;

    /**
     * Zero gives an empty string; a negative length makes the StringBuffer constructor throw.
     */
    public static String createPadding(int length) {
        StringBuffer padding = new StringBuffer(length);

        for (int i = 0; i < length; ++i) {
            padding.append(' ');
        }

        return padding.toString();
    }

    // Returns the position at which the text should be wrapped for the given width, or -1.
    public static int findWrapPos(int width, String text) {
        // 10 is '\n', 9 is '\t'
        int pos = text.indexOf(10, 0);
        // A newline, or failing that a tab, at or before width ends the line just after it; for
        // example, a newline at index 2 with width 10 gives 3.
        if (pos == -1 || pos > width) {
            pos = text.indexOf(9, 0);
            if (pos == -1 || pos > width) {
                if (width >= text.length()) {
                    return -1;
                }

                int back;
                // Searches backwards from width for a space or line break; charAt(width) is in
                // range because width is below the text length here.
                for (back = width; back >= 0; --back) {
                    char c = text.charAt(back);
                    if (c == ' ' || c == '\n' || c == '\r') {
                        break;
                    }
                }

                // A break at index 0 does not count, so the search then moves forwards past width;
                // for example, width 5 on "aaaaaaaa bb" finds the space at 8.
                if (back > 0) {
                    return back;
                }

                int forward;
                for (forward = width; forward < text.length(); ++forward) {
                    char c = text.charAt(forward);
                    if (c == ' ' || c == '\n' || c == '\r') {
                        break;
                    }
                }

                // With no break after width the text cannot be wrapped, so the result is -1.
                return forward != text.length() ? forward : -1;
            }
        }

        return pos + 1;
    }

    public static String rtrim(String text) {
        if (text != null && text.length() != 0) {
            int end;
            // Moves end back over trailing whitespace, so text that is all whitespace becomes
            // empty.
            for (end = text.length(); end > 0 && Character.isWhitespace(text.charAt(end - 1)); --end) {
            }

            text = text.substring(0, end);
        }

        return text;
    }

    public final void printOptions(PrintWriter writer, int width, CliOptions options, int leftPad, int descPad) {
        StringBuffer output = new StringBuffer();
        String leftPadding = createPadding(leftPad);
        String descPadding = createPadding(descPad);
        ArrayList prefixList = new ArrayList();
        ArrayList optionList = new ArrayList(options.optionMap.values());
        // A null comparator falls back to natural ordering, which throws unless the options are
        // Comparable.
        Collections.sort(optionList, (Comparator) this.comparator);
        int maxLength = 0;
        Iterator optionIterator = optionList.iterator();

        // first pass: build the option column and find its widest entry
        while (optionIterator.hasNext()) {
            CliOption option = (CliOption) optionIterator.next();
            StringBuffer optionBuffer = new StringBuffer(8);
            String longName = option.longName;
            // The three spaces stand in for a one-character prefix, short name and comma, so long
            // names still line up.
            if (option.shortName == null) {
                optionBuffer.append(leftPadding);
                optionBuffer.append(new StringBuffer("   ").append((String) this.longPrefix).toString());
                optionBuffer.append(longName);
            } else {
                optionBuffer.append(leftPadding);
                optionBuffer.append((String) this.prefix);
                optionBuffer.append(option.shortName);
                if (option.longName != null) {
                    optionBuffer.append(',');
                    optionBuffer.append((String) this.longPrefix);
                    optionBuffer.append(longName);
                }
            }

            int argCount = option.argCount;
            if (argCount > 0 || argCount == -2) {
                optionBuffer.append(" <");
                optionBuffer.append("arg");
                optionBuffer.append(">");
            }

            prefixList.add(optionBuffer);
            if (optionBuffer.length() > maxLength) {
                maxLength = optionBuffer.length();
            }
        }

        // Walks the same sorted list again, so index pairs each option with its prefixList entry
        // from the first pass.
        Iterator iterator = optionList.iterator();

        // second pass: pad the option column, append descriptions and wrap lines
        for (int index = 0; iterator.hasNext(); ++index) {
            CliOption option = (CliOption) iterator.next();
            StringBuffer line = new StringBuffer(prefixList.get(index).toString());
            if (line.length() < maxLength) {
                line.append(createPadding(maxLength - line.length()));
            }

            line.append(descPadding);
            // Continuation lines are indented to where descriptions start; for example, a widest
            // name of 20 and descPad 3 give column 23.
            int nextLineTabStop = maxLength + descPad;
            String description = option.description;
            if (description != null) {
                line.append(description);
            }

            String text = line.toString();
            int wrapPos = findWrapPos(width, text);
            Object separator = this.separator;
            if (wrapPos != -1) {
                output.append(rtrim(text.substring(0, wrapPos)));
                String lineSeparator = (String) separator;
                output.append(lineSeparator);
                // If that column leaves no room on the line, continuation lines are indented by
                // one space instead.
                if (nextLineTabStop >= width) {
                    nextLineTabStop = 1;
                }

                String padding = createPadding(nextLineTabStop);

                while (true) {
                    // The remainder is trimmed before it is re-indented, so its leading spaces
                    // never add to the indent.
                    text = new StringBuffer().append(padding).append(text.substring(wrapPos).trim()).toString();
                    wrapPos = findWrapPos(width, text);
                    if (wrapPos == -1) {
                        output.append(text);
                        break;
                    }

                    // When the only break found is the last space of the indent itself, a hard cut
                    // at width is needed; otherwise the same text would be produced again and the
                    // loop would never end.
                    if (text.length() > width && wrapPos == nextLineTabStop - 1) {
                        wrapPos = width;
                    }

                    output.append(rtrim(text.substring(0, wrapPos)));
                    output.append(lineSeparator);
                }
            } else {
                output.append(rtrim(text));
            }

            // The separator goes between options and not after the last one, because println adds
            // the final line end.
            if (iterator.hasNext()) {
                output.append((String) separator);
            }
        }

        writer.println(output.toString());
    }
}
