// Stand-in for the IAB OM SDK's AdSessionContextType (shrunk name) (not served here); only what the
// app calls.
package com.a.a.a.a.b;

public enum e_2 {
    NATIVE
}
