/*
 * An App Startup initializer whose create() sets Branch's API URL from the config_branch_api_url
 * string resource. It lists no dependencies, so App Startup runs it without waiting for another
 * initializer.
 */
package com.pelranex.bootstrap

import android.content.Context
import androidx.startup.Initializer
import com.pelranex.R
import io.branch.referral.Branch

/**
 * Points Branch's library at the Branch server that the settings name (config_branch_api_url, on
 * this machine, as the app's other services are): the manifest's start-up provider runs it before
 * the Application, so before Branch's first session starts.
 */
class BranchServerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Branch.setAPIUrl(context.getString(R.string.config_branch_api_url))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
