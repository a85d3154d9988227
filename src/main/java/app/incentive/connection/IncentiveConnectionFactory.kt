package app.incentive.connection

import app.connection.ConnectionFragment2
import app.incentive.IncentiveConfiguration
import app.incentive.IncentiveConnectionBottomSheet

class IncentiveConnectionFactory(configuration: IncentiveConfiguration) :
    IncentiveConnectionBottomSheet(configuration) {

    /**
     * Builds a new fragment on every call, so call it once per use.
     */
    override fun getConnectionFragment(): ConnectionFragment2 = IncentiveConnectionButtonsFragment()
}
