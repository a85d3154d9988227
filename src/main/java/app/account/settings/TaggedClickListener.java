/*
 * Sends a click, together with a stored string, to one of two SettingsFragment handlers; the
 * constructor used decides which one.
 */
package app.account.settings;

import android.view.View;

public final class TaggedClickListener implements View.OnClickListener {
    public final String text;

    public final SettingsFragment target;

    public final int kind;

    /**
     * Putting the string first selects kind 0, so clicks go to onNotificationClick.
     */
    public TaggedClickListener(String text, SettingsFragment target) {
        kind = 0;
        this.text = text;
        this.target = target;
    }

    /**
     * Putting the fragment first selects kind 1, which onClick routes to onRewardUrlClick.
     */
    public TaggedClickListener(SettingsFragment target, String text) {
        kind = 1;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SettingsFragment.onNotificationClick(target, text, view);
                break;
            }
            default: {
                SettingsFragment.onRewardUrlClick(target, text, view);
                break;
            }
        }
    }
}
