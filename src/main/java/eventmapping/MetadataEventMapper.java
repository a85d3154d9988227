package eventmapping;

import org.json.JSONObject;

/**
 * The mapper of the web player's metadata (MetadataEventType) events: no event object of the app
 * stands for them, so each is handed on as the metadata the web player gave.
 */
public class MetadataEventMapper extends EventMapper {
    public MetadataEventMapper() {
        super(-1);
    }

    @Override
    public Object map(Enum<?> type, JSONObject data) {
        JSONObject metadata = data.optJSONObject("metadata");
        return metadata != null ? metadata : data;
    }
}
