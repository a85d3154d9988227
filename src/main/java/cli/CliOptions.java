package cli;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The options of a command line, keyed by name in the order they were added.
 */
public class CliOptions {
    public final Map<String, CliOption> optionMap = new LinkedHashMap<>();
}
