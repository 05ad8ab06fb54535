/*
 * Supplies the contact-us screen content and the support phone number as publishers.
 */
package com.pelranex.common.more.usecase

import com.pelranex.common.more.viewmodel.ContactPhoneNumber
import org.reactivestreams.Publisher

interface ContactUsUseCase {
    fun contactUsContent(): Publisher<MoreViewData>
    fun contactUsPhoneNumber(): Publisher<ContactPhoneNumber>
}
