package ads2;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorForwarder implements AdErrorEvent.AdErrorListener {
    public final int kind;
    public final ImaPlayer owner;

    public AdErrorForwarder(ImaPlayer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEvent adErrorEvent) {
        // kind tells whose error it is: 0 the ads loader's, any other value the ads manager's; the
        // player handles both alike.
        switch (this.kind) {
            case 0:
                this.owner.onAdError(adErrorEvent);
                return;
            default:
                this.owner.onAdError(adErrorEvent);
                return;
        }
    }
}
