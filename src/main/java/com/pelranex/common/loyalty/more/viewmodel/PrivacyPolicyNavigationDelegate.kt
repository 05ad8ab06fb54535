/*
 * Marker type for the privacy policy screen's navigation; every member comes from
 * BaseNavigationDelegate.
 */
package com.pelranex.common.loyalty.more.viewmodel

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface PrivacyPolicyNavigationDelegate : BaseNavigationDelegate
