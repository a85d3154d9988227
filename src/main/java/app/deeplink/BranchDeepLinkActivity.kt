package app.deeplink

import android.content.Intent
import com.sydarix.qub.toolbox.BaseMainActivity
import org.koin.android.ext.android.getKoin

abstract class BranchDeepLinkActivity : BaseMainActivity(), BranchSessionListener {

    private val branchManager: BranchSessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<BranchSessionManager>()
    }

    abstract fun getBranchUrls():List<String>

    override fun launchMainFlow() {
        //clean data if not branch link
        val intentData = intent?.data

        // Intent data that is not a Branch link is cleared. A null URI is tested as the string
        // "null".
        if (!matchesBranchUrl(intentData.toString(), getBranchUrls())) {
            intent?.data = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored first so the next onStart reads its link. The session restarts
        // with it here.
        setIntent(intent)
        branchManager.startSession(this, intent, this)
    }

    override fun onStart() {
        super.onStart()
        branchManager.startSession(this, intent, this)
    }
}
