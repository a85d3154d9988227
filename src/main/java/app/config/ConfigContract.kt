package app.config

/**
 * The configuration position kept in the settings (see ConfigHolder); its callers use no members.
 */
interface ConfigContract
