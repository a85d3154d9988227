/*
 * Static lookup table, sized by the length of AdPositionCodes.VALUES, that turns a progress index
 * into a switch case: indexes 1 to 4 map to 1 to 4, and index 0 maps to 5.
 */
package app.ads;

public abstract class EnumOrdinalMap {
	public static final int[] ordinalMap = new int[((int[]) AdPositionCodes.VALUES.clone()).length];

	static {
		try {
			ordinalMap[1] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			ordinalMap[2] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			ordinalMap[3] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			ordinalMap[4] = 4;
		} catch (NoSuchFieldError e) {
		}

		try {
			ordinalMap[0] = 5;
		} catch (NoSuchFieldError e) {
		}
	}
}
