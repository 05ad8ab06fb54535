// Stand-in for the CDP SDK's coordinates (com.salesforce.marketingcloud.cdp.location), which the
// partial CDP sources use but lack and no registry here serves.
package com.salesforce.marketingcloud.cdp.location

data class Coordinates(val latitude: Double, val longitude: Double)
