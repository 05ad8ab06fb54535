package com.pelranex.util.payment;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class PaymentUtil {

    /**
     * True when the provider name is "Online" or "OnlineMobile" ignoring case; a null provider
     * name counts as offline.
     */
    public static boolean isPaymentOnline(@Nullable PaymentMethod paymentMethod) {
        if (paymentMethod == null) return false;

        String paymentProviderName = SCRATCHStringUtils.defaultString(paymentMethod.paymentProviderName());

        return paymentProviderName.equalsIgnoreCase("OnlineMobile") || paymentProviderName.equalsIgnoreCase("Online");
    }

    public static boolean isEquivalentPaymentType(PaymentMethod paymentMethod, String paymentType) {
        /*
            Offline payment types can be either generic (“OnSite”) where the payment method is specified at the time of delivery/pick up or a specific payment method (i.e. “OnSiteCheque”, “OnSiteDebit”, “OnSiteCash”, etc.) Depending on what the app supports, it may only display/use generic payment methods or generic and specific payment methods.
            When submitting a payment using the generic offline payment type, the service will return the specific payment method: "OnSiteUnspecified", "OnSiteChequeUnspecified", "OnSiteCashUnspecified", "OnSiteInStoreUnspecified".
            When submitting a payment using a specific payment method type, the service will try to find a matching specific payment method (ex: "OnSiteChequeUnspecified" will return "OnSiteCheque").
        */

        if (paymentMethod.type().equals(paymentType)) {
            // Exact match comes first; the mappings below only cover generic types that the
            // service answers with a different specific type.
            return true;
        }

        // Each generic type maps to exactly one returned type, e.g. "Debit" is satisfied by
        // "OnSiteDebit"; any other type not equal to the method's type gives false.
        if (paymentType.equals("Debit")) {
            return paymentMethod.type().equals("OnSiteDebit");
        } else if (paymentType.equals("Credit")) {
            return paymentMethod.type().equals("OnSiteCredit");
        } else if (paymentType.equals("CreditOnline")) {
            return paymentMethod.type().equals("CreditCard");
        } else if (paymentType.equals("WillDecideUponReception")) {
            return paymentMethod.type().equals("OnSiteUnspecified");
        }

        return false;
    }

    public static boolean isNewPayment(@Nullable Cart.Payment payment) {
        if (payment != null) {
            // Compares ignoring case against "new", so "NEW" and "New" both count; a null status
            // or payment gives false.
            return SCRATCHStringUtils.defaultString(payment.paymentStatus()).equalsIgnoreCase("New".toLowerCase());
        }

        return false;
    }

    public static boolean isPaymentMethodAvailable(final PaymentMethod paymentMethod, final List<PaymentMethod> fulfillmentPaymentMethods) {
        // A method counts as available only when both id and provider name match an entry, the
        // name ignoring case.
        return Stream.of(fulfillmentPaymentMethods).anyMatch(fulfillmentPaymentMethod ->
            paymentMethod.id().equals(fulfillmentPaymentMethod.id()) && paymentMethod.paymentProviderName().equalsIgnoreCase(fulfillmentPaymentMethod.paymentProviderName()));
    }
}
