/*
 * Contract for the settings menu: opening it or a submenu, toggling it, and reading whether it is
 * checked.
 */
package app.controls;

public interface SettingsCallbacks {
    void openMenu();
    void setSettingsEnabled(boolean arg);
    void openSettingsMenu();
    boolean isSettingsChecked();
}
