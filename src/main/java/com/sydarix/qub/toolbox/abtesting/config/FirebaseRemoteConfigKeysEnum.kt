package com.sydarix.qub.toolbox.abtesting.config

/**
 * List of RemoteConfig Key
 */
enum class FirebaseRemoteConfigKeysEnum (val value: String){
    /**
     * value is the key string, so renaming the constant leaves the key unchanged.
     */
    UNIT_TEST_CONFIG_KEY("unit_test_config_key")
}
