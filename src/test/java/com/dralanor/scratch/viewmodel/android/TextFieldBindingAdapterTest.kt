/*
 * Runs under Robolectric to check that binding an EditText to a second text field view model
 * detaches it from the first. After the field is rebound, a change to the first model's input type
 * must not reach the field, which keeps the type that the second model's NUMBER gives.
 */
package com.dralanor.scratch.viewmodel.android

import android.app.Application
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextFieldBindingAdapterTest {

    @Test
    fun aReboundFieldFollowsOnlyItsNewViewModelsInputType() {
        val field = EditText(RuntimeEnvironment.getApplication())
        val first = TextFieldViewModelBase.builder().inputType(TextFieldInputType.DEFAULT).build()
        val second = TextFieldViewModelBase.builder().inputType(TextFieldInputType.NUMBER).build()

        BindingAdapters.bindTextFieldViewModel(field, first)
        BindingAdapters.bindTextFieldViewModel(field, second)
        first.inputType = TextFieldInputType.PASSWORD
        // Runs the work queued on the main looper, so any input-type update posted there has been
        // applied before the field is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Still the number class: the PASSWORD change on the first model did not reach the field.
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.inputType)
    }
}
