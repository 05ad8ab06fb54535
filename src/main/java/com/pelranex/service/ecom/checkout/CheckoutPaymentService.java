/*
 * Declares the payment step of checkout. It offers observables for the available payment types and
 * methods, for the current method as state data, for whether the method section is visible, and
 * for a named gateway's configuration. It also offers promises that select a type or method and
 * that start the payment. The string constants name payment keys, types and methods for callers
 * and implementations to compare against.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.model.PaymentMethod;

import java.util.List;

public interface CheckoutPaymentService {

    /**
     * Snake-case payment keys, different in format from the CamelCase TYPE_ and METHOD_ values
     * declared below.
     */
    String UPON_RECEPTION_CREDIT = "upon_reception_credit";
    String UPON_RECEPTION_DEBIT = "upon_reception_debit";
    String UPON_RECEPTION_CASH = "upon_reception_cash";
    String ONLINE_CREDIT = "online_credit";
    String UNSPECIFIED = "unspecified";

    String TYPE_UPON_RECEPTION = "UponReception";
    String TYPE_ONLINE_MOBILE = "OnlineMobile";

    /**
     * Several method constants have names that differ from their values, so compare against the
     * constant itself rather than its name.
     */
    String METHOD_CREDIT = "Credit";
    String METHOD_DEBIT = "Debit";
    String METHOD_CASH = "Cash";
    String METHOD_WILL_DECIDE_UPON_RECEPTION = "WillDecideUponReception";
    String METHOD_PAYSAFE = "CreditCard";
    String METHOD_PAYSAFE2 = "CreditOnline";
    String METHOD_ONSITE_CREDIT = "OnSiteCredit";
    String METHOD_ONSITE_DEBIT = "OnSiteDebit";
    String METHOD_ONSITE_UNSPECIFIED = "OnSiteUnspecified";

    SCRATCHObservable<List<PaymentMethod>> getPaymentTypes();

    SCRATCHObservable<List<PaymentMethod>> getPaymentMethods();

    SCRATCHPromise<SCRATCHOperationResult<Void>> selectPaymentType(PaymentMethod type);

    SCRATCHPromise<SCRATCHOperationResult<Void>> selectPaymentMethod(PaymentMethod method);

    SCRATCHPromise<SCRATCHOperationResult<Void>> initiatePayment();

    SCRATCHObservable<Boolean> getPaymentMethodSectionVisibility();

    SCRATCHObservable<SCRATCHStateData<PaymentMethod>> getPaymentMethod();

    SCRATCHObservable<SCRATCHOperationResult<PaymentConfiguration>> getPaymentGatewayConfiguration(String gateway);
}
