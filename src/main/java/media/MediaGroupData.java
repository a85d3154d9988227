package media;

/**
 * One audio track of the current item: its name, language and group, whether it is the default
 * and whether the player may pick it by itself.
 */
public class MediaGroupData {
    public final String name;
    public final String language;
    public final String groupId;
    public final boolean defaultTrack;
    public final boolean autoselect;

    public MediaGroupData(String name, String language, String groupId, boolean defaultTrack, boolean autoselect) {
        this.name = name;
        this.language = language;
        this.groupId = groupId;
        this.defaultTrack = defaultTrack;
        this.autoselect = autoselect;
    }
}
