// Stand-in for the IAB OM SDK's media PlayerState (shrunk name) (not served here); only what the
// app calls.
package com.a.a.a.a.b.a;

public enum c_2 {
    NORMAL,
    FULLSCREEN
}
