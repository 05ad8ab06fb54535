package com.salesforce.marketingcloud.cdp

/**
 * State for the Module during setup
 *
 */
enum class ModuleState {
    /**
     * The default state of the module
     */
    NONE,
    /**
     * The state of the module during initialization
     */
    INITIALIZING,
    /**
     * The state of the module when it completes initialization
     */
    READY,
    /**
     * The state of the module when the tenant is deactivated
     */
    TENANT_DEPROVISIONED
}
