// Stand-in for the IAB OM SDK's Owner (shrunk name) (not served here); only what the app calls.
package com.a.a.a.a.b;

public enum i_2 {
    NATIVE,
    NONE
}
