// Stand-in for the Salesforce Marketing Cloud SDK's storage (com.salesforce.marketingcloud.sfmcsdk),
// which no registry here serves: named private preferences, and the base of the modules' SQLite
// helpers.
package com.salesforce.marketingcloud.sfmcsdk.components.storage

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteOpenHelper
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents

class StorageManager(private val context: Context) {
    fun getSecurePrefs(name: String): SharedPreferences =
        context.getSharedPreferences("sfmc_$name", Context.MODE_PRIVATE)
}

abstract class SFMCSdkSQLiteOpenHelper(
    databaseName: String,
    version: Int,
    components: SFMCSdkComponents,
) : SQLiteOpenHelper(components.context, databaseName, null, version)
