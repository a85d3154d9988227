package errors;

import android.media.MediaCodec;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.drm.DecryptionException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.dash.DashManifestStaleException;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.longtailvideo.jwplayer.player.errors.ExoErrorType;

import java.io.IOException;
import java.util.HashMap;

/**
 * The error kind of each exception class the native player can fail with. The provider looks up
 * the exact class of the innermost cause, so a subclass not listed here gets the generic code.
 */
public final class ExoErrorTypes {
    public static final HashMap<Class<?>, ExoErrorType> TYPES = new HashMap<>();

    static {
        TYPES.put(HttpDataSource.HttpDataSourceException.class, ExoErrorType.HttpDataSourceException);
        TYPES.put(HttpDataSource.InvalidResponseCodeException.class, ExoErrorType.HttpInvalidResponseCodeException);
        TYPES.put(HttpDataSource.CleartextNotPermittedException.class, ExoErrorType.ClearTextNotPermitted);
        TYPES.put(HttpDataSource.InvalidContentTypeException.class, ExoErrorType.InvalidContentTypeException);
        TYPES.put(AssetDataSource.AssetDataSourceException.class, ExoErrorType.AssetDataSourceException);
        TYPES.put(ContentDataSource.ContentDataSourceException.class, ExoErrorType.ContentDataSourceException);
        TYPES.put(FileDataSource.FileDataSourceException.class, ExoErrorType.FileDataSourceException);
        TYPES.put(RawResourceDataSource.RawResourceDataSourceException.class, ExoErrorType.RawResourceDataSourceException);
        TYPES.put(MediaCodecRenderer.DecoderInitializationException.class, ExoErrorType.DecoderInitializationException);
        TYPES.put(MediaCodecUtil.DecoderQueryException.class, ExoErrorType.DecoderQueryException);
        // This player version reports audio decoder failures as the general decoder exception.
        TYPES.put(DecoderException.class, ExoErrorType.AudioDecoderException);
        TYPES.put(MediaCodec.CryptoException.class, ExoErrorType.DrmCryptoException);
        TYPES.put(DefaultDrmSessionManager.MissingSchemeDataException.class, ExoErrorType.DrmMissingSchemeDataException);
        TYPES.put(DecryptionException.class, ExoErrorType.DrmDecryptionException);
        TYPES.put(DrmSession.DrmSessionException.class, ExoErrorType.DrmSessionException);
        TYPES.put(KeysExpiredException.class, ExoErrorType.DrmKeysExpiredException);
        TYPES.put(UnsupportedDrmException.class, ExoErrorType.UnsupportedDrmException);
        TYPES.put(AudioProcessor.UnhandledAudioFormatException.class, ExoErrorType.AudioProcessorUnhandledFormatException);
        TYPES.put(AudioSink.ConfigurationException.class, ExoErrorType.AudioSinkConfigurationException);
        TYPES.put(AudioSink.InitializationException.class, ExoErrorType.AudioSinkInitializationException);
        TYPES.put(AudioSink.WriteException.class, ExoErrorType.AudioSinkWriteException);
        TYPES.put(DefaultAudioSink.InvalidAudioTrackTimestampException.class, ExoErrorType.InvalidAudioTrackTimestampException);
        TYPES.put(IllegalSeekPositionException.class, ExoErrorType.IllegalSeekPositionException);
        TYPES.put(IllegalArgumentException.class, ExoErrorType.IllegalArgumentException);
        TYPES.put(IOException.class, ExoErrorType.IOException);
        TYPES.put(ExoPlaybackException.class, ExoErrorType.ExoPlaybackException);
        TYPES.put(SsManifestParser.MissingFieldException.class, ExoErrorType.SsMissingFieldException);
        TYPES.put(SubtitleDecoderException.class, ExoErrorType.SubtitleDecoderException);
        TYPES.put(SampleQueueMappingException.class, ExoErrorType.HlsSampleQueueMappingException);
        TYPES.put(HlsPlaylistTracker.PlaylistResetException.class, ExoErrorType.HlsPlaylistResetException);
        TYPES.put(HlsPlaylistTracker.PlaylistStuckException.class, ExoErrorType.HlsPlaylistStuckException);
        TYPES.put(DashManifestStaleException.class, ExoErrorType.DashManifestStaleException);
        TYPES.put(BehindLiveWindowException.class, ExoErrorType.BehindLiveWindowException);
        TYPES.put(UnrecognizedInputFormatException.class, ExoErrorType.UnrecognizedInputFormatException);
        TYPES.put(ParserException.class, ExoErrorType.ParserException);
    }

    private ExoErrorTypes() {
    }
}
