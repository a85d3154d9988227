/*
 * Base for presenters bound to one UiGroup. It holds that group and three LiveData fields that
 * subclasses share: an item list, the selected entry and visibility. Each setup runs the parent
 * setup and then resets the list.
 */
package app.player;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;

import config.AdProperties;

import java.util.ArrayList;

import bus.EventHub;

import app.controls.AdController;
import app.controls.UiProvider;

public abstract class UiGroupPresenter extends BasePresenter implements UiProvider {

    public final UiGroup uiGroup;
    public final MutableLiveData itemsData = new MutableLiveData();
    public final MutableLiveData selectedData = new MutableLiveData();
    public final MutableLiveData visibleData = new MutableLiveData();

    public UiGroupPresenter(EventHub eventBus, UiGroup uiGroup, AdController config) {
        super(eventBus, config);
        this.uiGroup = uiGroup;
    }

    @Override
    public void setup(AdProperties adProperties) {
        super.setup(adProperties);
        // The list is empty rather than null, so size checks such as hasMultipleLevels see 0
        // items.
        this.itemsData.setValue(new ArrayList());
    }

    @Override
    public final UiGroup getUiGroup() {
        return this.uiGroup;
    }
}
