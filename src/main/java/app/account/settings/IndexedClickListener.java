/*
 * Routes a view click to one of ten static handlers on SettingsFragment, so a single listener
 * class can serve many buttons. The handler is picked by the index fixed at construction. The
 * target fragment and the clicked view are passed straight through.
 */
package app.account.settings;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always calls the same handler.
     */
    public final int index;
    public final SettingsFragment target;

    public IndexedClickListener(SettingsFragment target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 through 8 each pick a distinct handler. Any other value, such as 9 or a
        // negative number, falls to the default and calls onRewardClick.
        switch (index) {
            case 0: {
                SettingsFragment.onSecondaryButtonClick(target, view);
                break;
            }
            case 1: {
                SettingsFragment.onDeleteClick(target, view);
                break;
            }
            case 2: {
                SettingsFragment.onComposeButtonClick(target, view);
                break;
            }
            case 3: {
                SettingsFragment.onDisconnectClick(target, view);
                break;
            }
            case 4: {
                SettingsFragment.onPrimaryNavClick(target, view);
                break;
            }
            case 5: {
                SettingsFragment.onRewardButtonClick(target, view);
                break;
            }
            case 6: {
                SettingsFragment.onRefreshButtonClick(target, view);
                break;
            }
            case 7: {
                SettingsFragment.onStreamClick(target, view);
                break;
            }
            case 8: {
                SettingsFragment.onContentNavClick(target, view);
                break;
            }
            default: {
                SettingsFragment.onRewardClick(target, view);
                break;
            }
        }
    }
}
