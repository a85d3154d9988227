/*
 * Callback that receives the list of cues once they are available.
 */
package app.webbridge2;

import java.util.List;

public interface CuesCallback
{
    void onCuesAvailable(List cues);
}
