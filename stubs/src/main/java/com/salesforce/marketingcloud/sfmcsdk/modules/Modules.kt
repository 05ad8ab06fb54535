// Stand-in for the Salesforce Marketing Cloud SDK's module types (com.salesforce.marketingcloud.sfmcsdk),
// which no registry here serves: the modules the SDK knows and how a module reports it is ready.
package com.salesforce.marketingcloud.sfmcsdk.modules

enum class ModuleIdentifier {
    PUSH,
    CDP,
}

interface ModuleInterface

fun interface ModuleReadyListener {
    fun ready(module: ModuleInterface)
}
