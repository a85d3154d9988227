package media;

/** One of a playlist item's media files, by its file name (URL). */
public class CueListData {
    public final String fileName;

    public CueListData(String fileName) {
        this.fileName = fileName;
    }
}
