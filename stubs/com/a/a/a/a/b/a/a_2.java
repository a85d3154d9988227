// Stand-in for the IAB OM SDK's InteractionType (shrunk name) (not served here); only what the app
// calls.
package com.a.a.a.a.b.a;

public enum a_2 {
    CLICK
}
