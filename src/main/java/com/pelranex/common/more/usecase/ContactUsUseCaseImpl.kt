/*
 * Builds the contact-us menu content and exposes the customer care phone number as reactive
 * streams. The number is read once from translations and paired with whether the telephony bridge
 * reports it as callable; that stream is shared. contactUsContent combines it with the chat flag
 * from configuration into one menu section, while contactUsPhoneNumber returns the shared stream
 * itself.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.pelranex.common.bridge.TelephonyServiceBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.more.viewmodel.ContactPhoneNumber
import com.pelranex.common.resource.CommonImageResource
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class ContactUsUseCaseImpl(i18N: I18N, telephonyServiceBridge: TelephonyServiceBridge, configurationRepository: ConfigurationRepository):
    ContactUsUseCase {
    private val phoneNumber = i18N.get(KWordTranslation.CONTACT_US_CUSTOMER_CARE_PHONE_NUMBER)

    /**
     * Shared between contactUsContent and contactUsPhoneNumber; each emission pairs the fixed
     * number with the latest callable flag from the bridge.
     */
    private val contactPhoneNumber = telephonyServiceBridge.canCall(phoneNumber)
        .map {
            ContactPhoneNumber(phoneNumber, it)
        }
        .shared()

    /**
     * Turns the configuration Flow into a Publisher so it can be combined with the phone stream.
     */
    private val chatEnabled = configurationRepository.configuration().map { it.isCustomerSupportChatEnabled }.asPublisher()

    /**
     * Rebuilds the whole list on every combined emission, in the order call, feedback, chat; for
     * example, callable false with chat enabled gives SUBMIT_FEEDBACK then CHAT_WITH_US.
     */
    override fun contactUsContent(): Publisher<MoreViewData> {
        return contactPhoneNumber.safeCombine(chatEnabled).map {
                val menuItems = mutableListOf<MoreItemViewData>()

                if (it.first.callable){
                    menuItems.add(MoreItemViewData(
                        type = MoreItemViewData.Type.CALL_US,
                        image = CommonImageResource.MORE_SECTION_CALL_CUSTOMER_CARE,
                        title = KWordTranslation.SECTION_TITLE_CONTACT_PHONE,
                        rightImage = CommonImageResource.MORE_ARROW)
                    )
                }

                // Added unconditionally, so the section always has at least this row.
                menuItems.add(MoreItemViewData(
                    type = MoreItemViewData.Type.SUBMIT_FEEDBACK,
                    image = CommonImageResource.MORE_SECTION_SUBMIT_FEEDBACK,
                    title = KWordTranslation.LOYALTY_CONTACT_US_SUBMIT_FEEDBACK_TITLE,
                    rightImage = CommonImageResource.MORE_ARROW)
                )

                if (it.second){
                    menuItems.add(MoreItemViewData(
                       type = MoreItemViewData.Type.CHAT_WITH_US,
                       image = CommonImageResource.MORE_SECTION_CHAT_WITH_US,
                       title = KWordTranslation.LOYALTY_CONTACT_US_CHAT_WITH_US_TITLE,
                       rightImage = CommonImageResource.MORE_ARROW)
                    )
                }

                MoreViewData(sections = listOf(MoreSectionViewData.Standard("", menuItems)))
        }
    }

    override fun contactUsPhoneNumber(): Publisher<ContactPhoneNumber> {
        return contactPhoneNumber
    }
}
