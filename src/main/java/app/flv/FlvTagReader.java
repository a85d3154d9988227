/*
 * Reads FLV tags one at a time from a FlvSource, passing itself as the input that each tag class
 * parses from. readTag peeks at the 11-byte tag header to learn the type and pushes it back. It
 * then lets AudioTag, VideoTag, ScriptTag or FlvTag parse the whole tag, and skips the four bytes
 * after it. processTag wraps readTag: it marks the stream first, then returns the serialized tag
 * length, or 0 for no tag, an empty tag or a format error.
 */
package app.flv;

import android.support.v4.media.session.g0_2;

import amf.AmfObject;
import amf.ScriptDataObject;
import app.io.PeekableStream;
import app.source.FlvSource;
import app.util.FlvBytes;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class FlvTagReader extends PeekableStream {
    public FlvHeader flvHeader;

    public FlvTagReader(FlvSource flvSource) {
        super(flvSource);
    }

    @Override
    public final int processTag(g0_2 session) throws IOException {

        byte[] tagBytes;
        FlvTag flvTag;
        int bytesRead = 0;
        // Marks the tag start so that reset can rewind to it when the tag fails to parse.
        this.mark(32768);
        try {
            // lets the compiler accept the FlvFormatException handler below
            if (false) {
                throw (FlvFormatException) null;
            }
            flvTag = this.readTag();

            if (flvTag != null) {
                if (flvTag.bodySize == 0) {
                    // A tag without a body is complete: it stays consumed and is skipped.
                } else {

                    if ((tagBytes = flvTag.toBytes()) != null) {

                        // Appends four bytes to a copy of the tag, the last three holding its
                        // length in big-endian order; a 300-byte tag ends with 0, 0, 1, 44.
                        byte[] tagSizeBytes = new byte[tagBytes.length + 4];
                        int tagSizeValue;
                        System.arraycopy(tagBytes, 0, tagSizeBytes, 0, tagBytes.length);

                        tagSizeValue = tagBytes.length;
                        tagSizeBytes[tagSizeBytes.length - 3] = (byte) (tagSizeValue >>> 16 & 0xFF);
                        tagSizeBytes[tagSizeBytes.length - 2] = (byte) (tagSizeValue >>> 8 & 0xFF);
                        tagSizeBytes[tagSizeBytes.length - 1] = (byte) (tagSizeValue & 0xFF);

                        // Byte 11 is the first byte after the 11-byte tag header, which is where
                        // audio and video tags keep their extra header.
                        if (tagSizeBytes[0] == 9) {
                            boolean isH264 = false;
                            if (tagSizeBytes[11] == 23) {
                                isH264 = true;
                            }
                        }
                        if (tagSizeBytes[0] == 8) {
                            boolean isAAC = false;
                            // AudioTag.readExtraHeader decodes 175 as AAC, 44 kHz, 16-bit stereo.
                            // Byte 12 is then the AAC packet type, where 0 means SequenceHeader.
                            if (tagSizeBytes[11] == (byte) 175) {
                                byte soundData = tagSizeBytes[12];
                                isAAC = true;
                                boolean isDataMessage = soundData == 0;
                            }
                        }

                        if (tagSizeBytes[0] == 9) {
                            byte videoData = tagBytes[11];

                            // The frame type is the high nibble of the video byte.
                            int frameType = (videoData & 0xFF) >> 4;

                            boolean isKeyFrame = frameType == 1;
                        }
                        return tagBytes.length;
                    }
                }
            }

        } catch (FlvFormatException exception) {
            // Only FlvFormatException triggers the rewind; an IOException from readTag propagates
            // with the mark still set.
            this.reset();
        }

        return bytesRead;
    }

    public final FlvTag readTag() throws IOException {
        FlvTag tag = null;
        byte[] bufferOne = new byte[11];
        int bytesRead = this.readBytes(bufferOne, bufferOne.length);
        // A read of zero or fewer bytes returns null, which processTag treats as no tag.
        if (bytesRead > 0) {
            byte type = bufferOne[0];
            // Type 68 is handled as a script tag. The byte is rewritten to FLV_SCRIPT before being
            // pushed back, so the parsed tag keeps that type.
            if (type == 68) {
                bufferOne[0] = FlvTag.FLV_SCRIPT;
                type = FlvTag.FLV_SCRIPT;
            }

            // Unreading all 11 bytes lets the tag constructor read the header from its start.
            this.input.unread(bufferOne, 0, bufferOne.length);
            switch (type) {
                case FlvTag.FLV_AUDIO: {
                    tag = new AudioTag(this);
                    break;
                }
                case 9: {
                    tag = new VideoTag(this);
                    break;
                }
                case FlvTag.FLV_SCRIPT: {
                    ScriptTag scriptTag = new ScriptTag(this);
                    tag = scriptTag;
                    ByteArrayInputStream byte_array = new ByteArrayInputStream(scriptTag.bodyBytes);
                    DataInputStream dataStream = new DataInputStream(byte_array);
                    try {
                        // The body has to start with an AMF value that casts to AmfObject, whose
                        // name becomes scriptName; the next AMF value becomes scriptObject.
                        AmfObject amfObject = (AmfObject) FlvBytes.readAmfValue(dataStream);
                        scriptTag.scriptName = amfObject.name;
                        ScriptDataObject script = FlvBytes.readAmfValue(dataStream);
                        scriptTag.scriptObject = script;

                    } finally {
                        dataStream.close();
                    }
                    break;
                }
                default: {
                    tag = new FlvTag(this);
                    break;
                }
            }

            byte[] bufferTwo = new byte[4];
            // Reads and drops the four bytes that follow each tag.
            this.readBytes(bufferTwo, bufferTwo.length);
        }
        return tag;
    }
}
