package media;

/**
 * One cue of the player's cue list: its id and its start and end times in seconds (the end time is
 * NaN when the cue has none).
 */
public final class CueData {
    public final int id;
    public final double startTime;
    public final double endTime;

    public CueData(int id, double startTime, double endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
