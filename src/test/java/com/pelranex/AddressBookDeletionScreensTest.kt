/*
 * Follows one signed-in customer through the address book and account deletion in a single test.
 * After signing in from More, it reaches AddressBookActivity through Settings' first navigation
 * item and adds an address; the first save is refused for an empty postal code. It then edits the
 * address's city and reads the book's rows back after each save. Next it opens account deletion
 * from the profile, fetches the form the WebView was given over HTTP, and sends the form's submit.
 * It also passes that URL to the WebView client and checks the deletion status the app writes to
 * shared preferences.
 */
package com.pelranex

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.pelranex.Screens.cell
import com.pelranex.Screens.fragment
import com.pelranex.Screens.idle
import com.pelranex.Screens.opened
import com.pelranex.Screens.startedIntent
import com.pelranex.Screens.tap
import com.pelranex.Screens.waitFor
import com.pelranex.accountdeletion.AccountDeletionFragment
import com.pelranex.common.settings.viewmodel.SettingsItemViewModel
import com.pelranex.home.HomeFragment
import com.pelranex.main.MainActivity
import com.pelranex.more.MoreActivity
import com.pelranex.more.MoreFragment
import com.pelranex.profileupdate.ProfileUpdateActivity
import com.pelranex.profileupdate.ProfileUpdateFragment
import com.pelranex.settings.AddressBookActivity
import com.pelranex.settings.AddressBookFragment
import com.pelranex.settings.EditAddressActivity
import com.pelranex.settings.SettingsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Signed in, from More: an address is added from Settings' address book (first with its postal
 * code left empty: the field says so), then edited; the account deletion form loads, and on its
 * submit the app marks the account for deletion.
 */
@RunWith(StartTest.HostRunner::class)
class AddressBookDeletionScreensTest {

    @Test
    fun anAddressIsAddedAndEditedThenTheAccountDeletionFormMarksTheAccount() {
        // setup brings the main screen to resumed; the navigator is then polled because its first
        // fragment arrives asynchronously.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.navigator.current != null }
        (main.navigator.current as HomeFragment).viewModel.topBarViewModel.moreButton!!.actionBlock()
        val moreActivity = opened(main, MoreActivity::class.java, MoreFragment::class.java)
        val more = fragment(moreActivity, MoreFragment::class.java)
        // Sign-in counts as done once More lists the profile cell, which it does only when signed
        // in.
        tap(more, "LOGIN_OR_REGISTER")
        waitFor { cell(more, "PROFILE_UPDATE") != null }

        tap(more, "SETTINGS")
        // The Settings fragment is looked up in More's activity, since the SETTINGS tap shows it
        // there.
        val settings = fragment(moreActivity, SettingsFragment::class.java)
        // Settings' sections load asynchronously; the test waits for the first section to have
        // elements before using them.
        waitFor { settings.viewModel.firstSection.elements.isNotEmpty() }
        // The first Navigation item of the first section is taken as the address book entry, and
        // the next line expects an AddressBookActivity intent from More.
        settings.viewModel.firstSection.elements.filterIsInstance<SettingsItemViewModel.Navigation>().first().action()
        // The book is built by hand from the intent More started; its controller is kept so that
        // rows() can drive its lifecycle.
        val bookController = Robolectric.buildActivity(AddressBookActivity::class.java, startedIntent(moreActivity, AddressBookActivity::class.java)).setup()
        idle(3000)
        fun rows(): List<String> {
            // Pausing, stopping and restarting the book mimics coming back from the editor, so the
            // fragment reloads its list, which then gets 3000 ms to arrive.
            bookController.pause().stop().restart().start().resume()
            idle(3000)
            val list = fragment(bookController.get(), AddressBookFragment::class.java).view!!.findViewById<RecyclerView>(R.id.rv_address_list)!!
            // Each row becomes its shown non-blank texts joined with "|", so a row showing A, B
            // and C gives "A|B|C".
            return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
        }
        val emptyView = fragment(bookController.get(), AddressBookFragment::class.java).view!!.findViewById<TextView>(R.id.empty_view)!!
        // With no address yet, the empty view reads "New address", and its click starts the
        // editor.
        assertEquals("the empty book offers a new address", "New address", emptyView.text.toString())
        emptyView.performClick()
        // A var, because the editor is rebuilt from a new started intent when the address is
        // edited below.
        var edit = editor(bookController.get())
        fill(edit, mapOf(R.id.et_address_name to "Home", R.id.et_first_name to "Ada", R.id.et_last_name to "Lovelace",
            R.id.et_address to "12 Rue Principale", R.id.et_city to "Montreal", R.id.et_postal_code to "",
            R.id.et_province to "Quebec", R.id.et_country to "Canada", R.id.et_phone_number to "5145550101"))
        save(edit)
        // The refusal shows as an error on the postal code's TextInputLayout, and the editor stays
        // open.
        assertNotNull("an empty postal code is refused", edit.findViewById<TextInputLayout>(R.id.til_postal_code)!!.error)
        assertTrue(!edit.isFinishing)
        fill(edit, mapOf(R.id.et_postal_code to "H2X 1Y4"))
        save(edit)
        assertNull(edit.findViewById<TextInputLayout>(R.id.til_postal_code)!!.error)
        assertTrue("the address is saved", edit.isFinishing)
        // After a save the list holds the saved address and a trailing "New address" row; rows
        // whose texts are all hidden or blank are dropped.
        assertEquals(listOf("Home|Ada Lovelace|12 Rue Principale, Montreal", "New address"), rows().filter { it.isNotEmpty() })

        val list = fragment(bookController.get(), AddressBookFragment::class.java).view!!.findViewById<RecyclerView>(R.id.rv_address_list)!!
        // Tapping the first row starts the editor for that address, and the city check below
        // confirms its fields were prefilled.
        list.getChildAt(0).performClick()
        edit = editor(bookController.get())
        assertEquals("Montreal", edit.findViewById<EditText>(R.id.et_city)!!.text.toString())
        fill(edit, mapOf(R.id.et_city to "Laval"))
        save(edit)
        assertTrue("the edit is saved", edit.isFinishing)
        assertEquals(listOf("Home|Ada Lovelace|12 Rue Principale, Laval", "New address"), rows().filter { it.isNotEmpty() })

        // Profile -> account deletion: the WebView loads the form once its URL has come.
        tap(more, "PROFILE_UPDATE")
        val profile = opened(moreActivity, ProfileUpdateActivity::class.java, ProfileUpdateFragment::class.java)
        fragment(profile, ProfileUpdateFragment::class.java).navigateToAccountDeletionWebView()
        idle()
        // single() fails unless the deletion fragment's view holds exactly one WebView.
        val web = find(fragment(profile, AccountDeletionFragment::class.java).view!!, WebView::class.java).single()
        // The URL arrives asynchronously; the shadow records the last URL loaded instead of
        // rendering the page, so the test polls for it.
        waitFor { !shadowOf(web).lastLoadedUrl.isNullOrEmpty() }
        val formUrl = URL(shadowOf(web).lastLoadedUrl)
        // Because the WebView does not load pages under Robolectric, the form's HTML is fetched
        // directly from the same URL.
        val form = (formUrl.openConnection() as HttpURLConnection).inputStream.readBytes().toString(Charsets.UTF_8)
        // The form's submit, as the WebView sends it: its action with its fields.
        val action = Regex("action=\"([^\"]*)\"").find(form)!!.groupValues[1]
        // Only attributes written exactly as name then value are matched, and values are encoded,
        // so name="a" value="x y" becomes a=x%20y.
        val fields = Regex("name=\"([^\"]*)\" value=\"([^\"]*)\"").findAll(form)
            .joinToString("&") { it.groupValues[1] + "=" + Uri.encode(it.groupValues[2]) }
        // URL(formUrl, ...) resolves a relative action against the form's own URL, as a browser
        // would.
        val submit = URL(formUrl, "$action?$fields")
        assertEquals(200, (submit.openConnection() as HttpURLConnection).responseCode)

        // The WebView asks the app before it loads the submit: the app marks the account (then signs out),
        // which the sign-in stand-in keeps in its preferences.
        var marked: String? = null
        // On every preference change, the listener reads the JSON under "account" and pulls out
        // accountDeletionStatus; marked stays null until that field appears.
        val accountKept = SharedPreferences.OnSharedPreferenceChangeListener { preferences, _ ->
            preferences.getString("account", null)?.let { marked = Regex("\"accountDeletionStatus\":\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
        }
        // It is registered before the client call so the write is seen. It is held in a local
        // variable, because SharedPreferences keeps its listeners only weakly.
        RuntimeEnvironment.getApplication().getSharedPreferences("gigya_stand_in", Context.MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(accountKept)
        // The client is called directly, as the WebView would call it before loading the submit,
        // so the app's own URL handling marks the account.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(submit.toString())
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        waitFor { marked != null }
        // After the submit the app writes the status "Pending".
        assertEquals("Pending", marked)
    }

    private fun editor(book: AddressBookActivity): EditAddressActivity {
        // The editor is built from the intent the book started, so it gets the same extras the app
        // passed.
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java, startedIntent(book, EditAddressActivity::class.java)).setup().get()
        // The country and province lists come from the backend's lookups.
        idle(3000)
        return edit
    }

    private fun fill(edit: EditAddressActivity, values: Map<Int, String>) {
        // The !! fails fast on an id missing from the layout; idle then lets the fields' listeners
        // react to the new text.
        values.forEach { (id, value) -> edit.findViewById<EditText>(id)!!.setText(value) }
        idle()
    }

    private fun save(edit: EditAddressActivity) {
        // clickMenuItem delivers the save item to the activity's options-item handling, as a tap
        // on the toolbar action would.
        shadowOf(edit).clickMenuItem(R.id.action_save)
        idle(3000)
    }

    /**
     * EditText and Button are TextViews too, so their text counts; only shown, non-blank texts are
     * kept, in depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.isShown && it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order search that includes the view itself, returning every match, so callers can use
     * single() or first().
     */
    private fun <T : View> find(view: View, cls: Class<T>): List<T> =
        listOfNotNull(cls.takeIf { it.isInstance(view) }?.cast(view)) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { find(view.getChildAt(it), cls) } else emptyList())

    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() = StartTest.startHost()

        @AfterClass
        @JvmStatic
        fun stopHost() = StartTest.stopHost()
    }
}
