package app.incentive.connection

import app.connection.ConnectionFragment2
import app.incentive.IncentiveConfiguration
import app.incentive.IncentiveConnectionBottomSheet

class IncentiveConnectionFactory(configuration: IncentiveConfiguration) :
    IncentiveConnectionBottomSheet(configuration) {

    /**
     * The getter builds a new fragment on every access, so read it once per use.
     */
    override val connectionFragment: ConnectionFragment2 get() = IncentiveConnectionButtonsFragment()
}
