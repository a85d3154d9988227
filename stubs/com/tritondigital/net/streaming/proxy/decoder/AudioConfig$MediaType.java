// Stand-in for the Triton Digital SDK's AudioConfig.MediaType (SDK not served here), a top-level class named
// with the '$' because the app imports it as com.tritondigital.net.streaming.proxy.decoder.AudioConfig$MediaType.
package com.tritondigital.net.streaming.proxy.decoder;

public enum AudioConfig$MediaType {
    UNKNOWN,
    MP3,
    AAC
}
