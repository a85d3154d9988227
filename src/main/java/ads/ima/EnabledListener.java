/*
 * Callback that receives the ads-enabled flag; implemented by AdsSession and AdsController.
 */
package ads.ima;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
