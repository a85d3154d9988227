package chapters;

/**
 * One chapter of the current item: where it starts, in seconds, and its title. The chapter list's
 * rows carry it as their view tag.
 */
public final class ChapterItem {
    public final int startTime;
    public final String title;

    public ChapterItem(int startTime, String title) {
        this.startTime = startTime;
        this.title = title;
    }
}
