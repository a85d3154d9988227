// Stand-in for the IAB OM SDK's ImpressionType (shrunk name) (not served here); only what the app
// calls.
package com.a.a.a.a.b;

public enum h_2 {
    DEFINED_BY_JAVASCRIPT,
    VIEWABLE
}
