package assembly;

/**
 * What the player assembly hands back to the player view: the player controller and the source of
 * its playback providers. kind tells which assembly made it.
 */
public final class AssemblyResult {
    public final int kind;
    public final Object controller;
    public final Object providerSource;

    public AssemblyResult(int kind, Object controller, Object providerSource) {
        this.kind = kind;
        this.controller = controller;
        this.providerSource = providerSource;
    }
}
