package sdk.tasks;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

/**
 * An API which may provide tasks.
 */
@KeepForSdk
public interface TaskSource {

    /**
     * Gets the task.
     */
    Task getTask();

    /**
     * Gets the label.
     */
    String getLabel();

    /**
     * Refreshes this TaskSource.
     */
    void refresh();

    /**
     * Marker interface.
     */
    @KeepForSdk
    public interface KeepMarker {}
}
