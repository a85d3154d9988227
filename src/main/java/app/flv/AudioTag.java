/*
 * Models an FLV audio tag whose first body byte, plus a second byte for AAC, describes the audio
 * format. When FlvTag's constructor parses a tag, it calls readExtraHeader. That method decodes
 * those bytes into the five enum fields and returns them, and the base class then moves them from
 * the body into headerBytes. getExtraHeader packs the enum fields back into the same one or two
 * bytes; FlvTag.toBytes calls it only for a tag without headerBytes.
 */
package app.flv;

import com.stw.core.media.format.flv.FlvAudioTag$AacPacketType;
import com.stw.core.media.format.flv.FlvAudioTag$SoundFormat;
import com.stw.core.media.format.flv.FlvAudioTag$SoundRate;
import com.stw.core.media.format.flv.FlvAudioTag$SoundSize;
import com.stw.core.media.format.flv.FlvAudioTag$SoundType;

import app.io.FlvDataInput;

import java.io.IOException;

public final class AudioTag extends FlvTag {
    /**
     * Assigned by readExtraHeader while the superclass constructor runs. These fields have no
     * initializers, so nothing resets them after super(input) returns, and adding an initializer
     * would overwrite the parsed values.
     */
    public FlvAudioTag$SoundFormat soundFormat;
    public FlvAudioTag$SoundRate soundRate;
    public FlvAudioTag$SoundSize soundSize;
    public FlvAudioTag$SoundType soundType;
    public FlvAudioTag$AacPacketType aacPacketType;

    public AudioTag(FlvDataInput input) throws IOException {
        super(input);
    }

    @Override
    public final byte getType() {
        return FLV_AUDIO;
    }

    @Override
    public final byte[] getExtraHeader() {
        // the codes are chosen by the ordinals of the library's enum constants
        byte codeLength;
        // soundFormat, soundRate, soundSize and soundType must all be set, because each switch
        // calls ordinal() on its field. The format ordinal picks the high nibble: ordinal 6 gives
        // 10, ordinals 4 and 5 give 6 for Nellymoser and 5 otherwise, and any other ordinal gives
        // 0.
        switch (this.soundFormat.ordinal()) {
            case 2: {
                codeLength = 1;
                break;
            }
            case 3: {
                codeLength = 2;
                break;
            }
            case 4:
            case 5: {
                codeLength = (byte) (this.soundFormat == FlvAudioTag$SoundFormat.Nellymoser ? 6 : 5);
                break;
            }
            case 6: {
                codeLength = 10;
                break;
            }
            default: {
                codeLength = 0;
                break;
            }
        }
        byte soundRateCode;
        // Rate ordinals 2, 3 and 4 give codes 1, 2 and 3; any other ordinal gives 0.
        switch (this.soundRate.ordinal()) {
            case 2: {
                soundRateCode = 1;
                break;
            }
            case 3: {
                soundRateCode = 2;
                break;
            }
            case 4: {
                soundRateCode = 3;
                break;
            }
            default: {
                soundRateCode = 0;
                break;
            }
        }
        byte soundSizeCode = 0;
        switch (this.soundSize.ordinal()) {
            case 1: {
                soundSizeCode = 1;
                break;
            }
            default:
        }
        byte soundTypeCode = 0;
        switch (this.soundType.ordinal()) {
            case 1: {
                soundTypeCode = 1;
                break;
            }
            default:
        }
        // Packs type into bit 0, size into bit 1, rate into bits 2 and 3, and the format code into
        // bits 4 to 7. For example, format 10, rate 3, size 1 and type 1 give 160 + 12 + 2 + 1 =
        // 175.
        byte flags = (byte) (soundTypeCode | (soundSizeCode << 1) | (soundRateCode << 2) | (codeLength << 4));
        if (this.soundFormat == FlvAudioTag$SoundFormat.AAC) {
            byte[] extraHeader = new byte[2];
            // SequenceHeader is written as 0, and any other packet type, including null, as 1;
            // readExtraHeader maps 0 back to SequenceHeader.
            byte packetTypeCode = (byte) (this.aacPacketType == FlvAudioTag$AacPacketType.SequenceHeader ? 0 : 1);
            extraHeader[0] = flags;
            extraHeader[1] = packetTypeCode;

            return extraHeader;
        } else {
            return new byte[]{(byte) flags};
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        // The base comparison covers type, size, timestamp and the raw header and body bytes.
        // After it, each enum field is compared, with null equal only to null.
        if (!super.equals(o))
            return false;

        if (!(o instanceof AudioTag))
            return false;

        AudioTag other = (AudioTag) o;

        FlvAudioTag$AacPacketType packetType = this.aacPacketType;
        if (packetType == null) {
            if (other.aacPacketType != null) {
                return false;
            }
        } else if (!packetType.equals(other.aacPacketType)) {
            return false;
        }

        FlvAudioTag$SoundFormat format = this.soundFormat;
        if (format == null) {
            if (other.soundFormat != null) {
                return false;
            }
        } else if (!format.equals(other.soundFormat)) {
            return false;
        }

        FlvAudioTag$SoundRate rate = this.soundRate;
        if (rate == null) {
            if (other.soundRate != null) {
                return false;
            }
        } else if (!rate.equals(other.soundRate)) {
            return false;
        }

        FlvAudioTag$SoundSize size = this.soundSize;
        if (size == null) {
            if (other.soundSize != null) {
                return false;
            }
        } else if (!size.equals(other.soundSize)) {
            return false;
        }

        FlvAudioTag$SoundType type = this.soundType;
        if (type == null) {
            if (other.soundType != null) {
                return false;
            }
        } else if (!type.equals(other.soundType)) {
            return false;
        }

        return true;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final FlvTag copy() {
        // super.copy goes through Object.clone, which keeps the runtime class, so the cast holds;
        // the enum fields are shared, as constants need no copying.
        return (AudioTag) super.copy();
    }

    @Override
    public final byte[] getBody() {
        // FlvTag.toBytes asks for this only when bodyBytes is null, so an audio tag built without
        // body bytes is written with an empty body.
        return new byte[0];
    }

    @Override
    public final byte[] readExtraHeader(FlvDataInput input) throws IOException {
        // Reads one flags byte, and a second one for AAC. The FlvTag constructor appends the
        // returned bytes to headerBytes and subtracts their count from bodySize.
        int flags = input.input.read();

        // The high nibble selects the format: 0 Uncompressed, 1 ADPCM, 2 MP3, 5 NellymoserMono, 6
        // Nellymoser, 10 AAC, and any other value Unknown. For flags 175 the nibble is 10, so the
        // tag is AAC.
        int formatCode = (flags & 240) >> 4;
        if (formatCode != 0)
            if (formatCode != 1)
                if (formatCode != 2)
                    if (formatCode != 5)
                        if (formatCode != 6) {
                            if (formatCode != 10)
                                this.soundFormat = FlvAudioTag$SoundFormat.Unknown;
                            else
                                this.soundFormat = FlvAudioTag$SoundFormat.AAC;
                        } else
                            this.soundFormat = FlvAudioTag$SoundFormat.Nellymoser;
                    else
                        this.soundFormat = FlvAudioTag$SoundFormat.NellymoserMono;
                else
                    this.soundFormat = FlvAudioTag$SoundFormat.MP3;
            else
                this.soundFormat = FlvAudioTag$SoundFormat.ADPCM;
        else
            this.soundFormat = FlvAudioTag$SoundFormat.Uncompressed;


        // Bits 2 and 3 give the rate: 0 R55KHz, 1 R11KHz, 2 R22KHz, 3 R44KHz. For flags 175, (175
        // & 12) >> 2 is 3.
        int soundRateFlag = (flags & 12) >> 2;
        if (soundRateFlag != 0)
            if (soundRateFlag != 1)
                if (soundRateFlag != 2)
                    if (soundRateFlag != 3)
                        this.soundRate = FlvAudioTag$SoundRate.Unknown;
                    else
                        this.soundRate = FlvAudioTag$SoundRate.R44KHz;
                else
                    this.soundRate = FlvAudioTag$SoundRate.R22KHz;
            else
                this.soundRate = FlvAudioTag$SoundRate.R11KHz;
        else
            this.soundRate = FlvAudioTag$SoundRate.R55KHz;


        // Bit 1 picks 8- or 16-bit samples and bit 0 picks mono or stereo; 175 has both bits set,
        // giving S16bit and Stereo.
        this.soundSize = (flags & 2) >> 1 == 0 ? FlvAudioTag$SoundSize.S8Bit : FlvAudioTag$SoundSize.S16bit;

        this.soundType = (flags & 1) == 0 ? FlvAudioTag$SoundType.Mono : FlvAudioTag$SoundType.Stereo;

        if (this.soundFormat == FlvAudioTag$SoundFormat.AAC) {
            int packetType = input.input.read();
            // Only AAC tags carry this second byte: 0 means SequenceHeader and every other value
            // means RawData.
            switch (packetType) {
                case 0: {
                    this.aacPacketType = FlvAudioTag$AacPacketType.SequenceHeader;
                    break;
                }
                default: {
                    this.aacPacketType = FlvAudioTag$AacPacketType.RawData;
                    break;
                }
            }
            return new byte[]{(byte) flags, (byte) packetType};
        } else
            return new byte[]{(byte) flags};
    }

    @Override
    public final int hashCode() {
        // Folds the fields that equals compares into the base hash with a multiply-by-31 chain,
        // using 0 for a null field.
        int result = super.hashCode() * 31;

        FlvAudioTag$AacPacketType aacPacketType = this.aacPacketType;
        result = (result + (aacPacketType == null ? 0 : aacPacketType.hashCode())) * 31;

        FlvAudioTag$SoundFormat soundFormat = this.soundFormat;
        result = (result + (soundFormat == null ? 0 : soundFormat.hashCode())) * 31;

        FlvAudioTag$SoundRate soundRate = this.soundRate;
        result = (result + (soundRate == null ? 0 : soundRate.hashCode())) * 31;

        FlvAudioTag$SoundSize soundSize = this.soundSize;
        result = (result + (soundSize == null ? 0 : soundSize.hashCode())) * 31;

        FlvAudioTag$SoundType soundType = this.soundType;
        return result + (soundType != null ? soundType.hashCode() : 0);
    }
}
