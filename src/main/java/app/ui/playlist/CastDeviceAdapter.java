/*
 * Backs a list widget with media routes. getView inflates a row only when no recycled view is
 * given, keeps its name label in a CastDeviceViewHolder stored as the view tag, and rebinds that
 * label to the route's name on every call. Item ids come from the hash of each route's string
 * form, so routes with equal strings share an id.
 */
package app.ui.playlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;

import com.nurun.tva_sports.R;

import util.Failures;

import java.util.List;

/**
 * List adapter over devices. Every element is cast to MediaRouter.RouteInfo, so the list must hold only that type.
 */
public final class CastDeviceAdapter extends BaseAdapter {
    /**
     * Read by every method with no null check, so it must be set before the adapter is attached.
     */
    public List devices;

    @Override
    public final int getCount() {
        return this.devices.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.devices.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) ((MediaRouter.RouteInfo) this.devices.get(i)).toString().hashCode();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        CastDeviceViewHolder castDeviceViewHolder;
        // A null view means nothing is being recycled; otherwise the holder is read back from the
        // tag set when that row was first inflated.
        if (view == null) {
            view = Failures.inflate(viewGroup, R.layout.components_cast_device_list_item, viewGroup, false);
            castDeviceViewHolder = new CastDeviceViewHolder();
            castDeviceViewHolder.deviceName = (TextView) view.findViewById(R.id.device_name_list_item);
            view.setTag(castDeviceViewHolder);
        } else {
            castDeviceViewHolder = (CastDeviceViewHolder) view.getTag();
        }
        castDeviceViewHolder.deviceName.setText(((MediaRouter.RouteInfo) this.devices.get(i)).getName());
        return view;
    }
}
