/*
 * Declares an empty public class CdpSdkKt with no members.
 */
package com.salesforce.marketingcloud.cdp

class CdpSdkKt
