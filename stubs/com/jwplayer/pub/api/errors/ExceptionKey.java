// Stand-in for the JW Player SDK's error message key (not served here); only what the app calls.
package com.jwplayer.pub.api.errors;

public enum ExceptionKey {
    technicalError,
    badConnection,
    cantPlayVideo,
    liveStreamDown,
    protectedContent
}
