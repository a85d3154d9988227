package colorspace;

/**
 * A function from one double to another, such as a colour space transfer function.
 */
public interface DoubleMapper {
    double apply(double x);
}
