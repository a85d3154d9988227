package cli;

/**
 * One command-line option as the help printer lists it: short and long name, argument count and
 * description.
 */
public class CliOption {
    public String shortName;
    public String longName;
    public int argCount;
    public String description;
}
