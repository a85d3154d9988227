// Stand-in for the Triton Digital SDK's AudioConfig.SamplingRate (SDK not served here), a top-level class named
// with the '$' because the app imports it as com.tritondigital.net.streaming.proxy.decoder.AudioConfig$SamplingRate.
package com.tritondigital.net.streaming.proxy.decoder;

public enum AudioConfig$SamplingRate {
    UNKNOWN,
    RATE_22K,
    RATE_44K;
}
