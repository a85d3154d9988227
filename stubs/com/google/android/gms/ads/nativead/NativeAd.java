// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd (SDK not served here): only its Image
// asset type.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
