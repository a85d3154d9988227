/*
 * Holds the views of the main screen as typed fields, including nested bindings for the toolbar,
 * tabs and controls and two IncludedLayoutBinding instances, and hands back the outer root through
 * ViewBinding.getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ControlsBinding;
import app.ui.binding.SwitchingRootBinding;
import app.ui.binding.TabBinding;
import app.ui.binding.ToolbarBinding;

public final class MainLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ToolbarBinding toolbar;

    public final ConstraintLayout content;

    /**
     * Read its slots according to its variant, since IncludedLayoutBinding places views
     * differently for each constructor.
     */
    public final IncludedLayoutBinding connectionBinding;

    public final Button playButton;

    public final SwitchingRootBinding buttonBinding;

    /**
     * Same type as connectionBinding, and nothing here checks which variant either one holds.
     */
    public final IncludedLayoutBinding errorPage;

    public final TabBinding tabs;

    public final ControlsBinding controls;

    public final ConstraintLayout bottomBar;

    public final ConstraintLayout sideBar;

    /**
     * content, bottomBar and sideBar share a type, as do connectionBinding and errorPage, so
     * swapped arguments among them still compile
     */
    public MainLayoutBinding(ConstraintLayout root, ToolbarBinding toolbar,
            ConstraintLayout content, IncludedLayoutBinding connectionBinding, Button playButton,
            SwitchingRootBinding buttonBinding, IncludedLayoutBinding errorPage,
            TabBinding tabs, ControlsBinding controls, ConstraintLayout bottomBar,
            ConstraintLayout sideBar) {
        // Each argument is stored by reference as given, and none is checked for null.
        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
        this.connectionBinding = connectionBinding;
        this.playButton = playButton;
        this.buttonBinding = buttonBinding;
        this.errorPage = errorPage;
        this.tabs = tabs;
        this.controls = controls;
        this.bottomBar = bottomBar;
        this.sideBar = sideBar;
    }

    @Override
    public final View getRoot() {
        // Returns the outer ConstraintLayout, not the root of any nested binding.
        return root;
    }
}
