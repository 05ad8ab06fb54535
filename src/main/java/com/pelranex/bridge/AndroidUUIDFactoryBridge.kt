/*
 * Supplies random UUIDs to shared code, with generation left to SCRATCHUUIDFactory.
 */
package com.pelranex.bridge

import com.pelranex.common.bridge.SCRATCHUUIDFactoryBridge
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory

class AndroidUUIDFactoryBridge(
    private val uuidFactory: SCRATCHUUIDFactory
) : SCRATCHUUIDFactoryBridge {

    override fun randomUUID(): String {
        // The bridge contract returns a String, so the generated value is converted with toString.
        return uuidFactory.generateUUID().toString()
    }
}
