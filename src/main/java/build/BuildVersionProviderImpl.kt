package build

import app.build.BuildVersionProvider

/**
 * The build's version name: the same version the app gives the remote configuration service
 * (ConfigServiceDefinition), as no build config class is generated here.
 */
class BuildVersionProviderImpl : BuildVersionProvider {
    override fun getVersion(): String = VERSION_NAME

    companion object {
        private const val VERSION_NAME = "4.5.3"
    }
}
