package ads2;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorForwarder implements AdErrorEvent.AdErrorListener {
    public final int kind;
    public final ImaAdsHandler owner;

    public AdErrorForwarder(ImaAdsHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEvent adErrorEvent) {
        // kind selects the handler: 0 relays through ErrorRelay, and any other value goes to
        // handleAdError.
        switch (this.kind) {
            case 0:
                ImaAdsHandler.ErrorRelay.relay(this.owner, adErrorEvent);
                return;
            default:
                ImaAdsHandler.handleAdError(this.owner, adErrorEvent);
                return;
        }
    }
}
