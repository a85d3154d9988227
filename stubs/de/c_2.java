// Stand-in for the JW Player SDK's AdvertisingConfig, under the shrunk name de.c_2 (not served here):
// the common type of the IMA and IMA DAI advertising configs.
package de;

public abstract class c_2 {
}
