/*
 * Builds a map of SIM country code, network code and operator name from a TelephonyManager, using
 * empty strings when they are unavailable.
 */
package app.userinfo

import android.telephony.TelephonyManager

internal fun getSimInfo(telephonyManager: TelephonyManager): Map<String, String> {
	val map = HashMap<String, String>()
	val networkOperator: String = telephonyManager.simOperator
	val mnc: String
	val mcc: String
	var carrierName: String = telephonyManager.simOperatorName ?: ""

	// The operator string splits after its third character, so 302610 gives 302 and 610.
	if (networkOperator.isNotEmpty()) {
		mcc = networkOperator.substring(0, 3)
		mnc = networkOperator.substring(3, networkOperator.length)
	} else {
		mcc = ""
		mnc = ""
	}

	map["MOBILE_COUNTRY_CODE"] = mcc
	map["MOBILE_NETWORK_CODE"] = mnc
	map["MOBILE_NETWORK_NAME"] = carrierName
	return map
}
