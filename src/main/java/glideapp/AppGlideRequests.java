package glideapp;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's request manager: its requests carry the app's default options.
 */
public class AppGlideRequests extends RequestManager {
    public AppGlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> AppGlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new AppGlideRequest<>(glide, this, resourceClass, context);
    }

    public static class AppGlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
        AppGlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
            super(glide, requestManager, transcodeClass, context);
        }

        /** The app's image defaults: shown at once, without the cross-fade. */
        @NonNull
        public AppGlideRequest<TranscodeType> withDefaults() {
            dontAnimate();
            return this;
        }
    }
}
