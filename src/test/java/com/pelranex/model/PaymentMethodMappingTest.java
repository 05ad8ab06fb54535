/*
 * Checks the model mappers on JSON read by the SCRATCH parser. It covers a cart payment with its
 * nested payment method, the copies made by CartImpl.PaymentImpl and the PaymentMethodImpl copy
 * constructor, and a round trip through PaymentMethodMapper. It also covers the PaymentUtil
 * comparisons and the Order and Facet mappers. The parse helper returns the root object node, so
 * it only suits JSON with an object at the top level; the order list is read with getArray
 * instead.
 */
package com.pelranex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.pelranex.core.LocalizedString;
import com.pelranex.util.payment.PaymentUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class PaymentMethodMappingTest {

    private static SCRATCHJsonNode parse(String json) {
        return SCRATCHConfiguration.createNewJsonParser().parse(json).getObject();
    }

    @Test
    public void aCartPaymentKeepsItsMethodThroughMappingAndCopy() {
        // The method JSON has no enabled key, so isEnabled is false. Its default key maps to
        // isDefault, and displayName keeps both locales, with fr() returning the fr-CA text.
        Cart.Payment payment = CartMapper.PaymentMapper.toObject(parse(
                "{\"id\":\"p1\",\"paymentStatus\":\"New\",\"paymentMethod\":"
                        + "{\"id\":\"m1\",\"type\":\"OnSiteDebit\",\"paymentProviderName\":\"UponReception\","
                        + "\"default\":true,\"displayName\":{\"en-CA\":\"Debit\",\"fr-CA\":\"Débit\"}}}"));

        PaymentMethod method = payment.paymentMethod();
        assertEquals("m1", method.id());
        assertEquals("OnSiteDebit", method.type());
        assertEquals("UponReception", method.paymentProviderName());
        assertTrue(method.isDefault());
        assertFalse(method.isEnabled());
        assertEquals("Débit", method.displayName().fr());
        // A paymentStatus of New makes isNewPayment true, and this OnSiteDebit method paid
        // UponReception does not count as online.
        assertTrue(PaymentUtil.isNewPayment(payment));
        assertFalse(PaymentUtil.isPaymentOnline(method));

        // Copying the payment gives a method equal by value but held in a different object.
        Cart.Payment copy = new CartImpl.PaymentImpl(payment);
        assertEquals(method, copy.paymentMethod());
        assertNotSame(method, copy.paymentMethod());

        // Writing the method to JSON, printing it, parsing it and mapping it again must give back
        // an equal method.
        SCRATCHJsonNode written = PaymentMethodMapper.fromObject(method);
        assertEquals(method, PaymentMethodMapper.toObject(parse(written.toString())));
    }

    @Test
    public void genericPaymentTypesMatchTheMethodTheServerAnswersWith() {
        PaymentMethodImpl debit = new PaymentMethodImpl();
        debit.setId("m1");
        debit.setType("OnSiteDebit");
        debit.setPaymentProviderName("UponReception");

        // The generic name Debit matches a method of type OnSiteDebit while Credit does not, and
        // that type selects the debit display key.
        assertTrue(PaymentUtil.isEquivalentPaymentType(debit, "Debit"));
        assertFalse(PaymentUtil.isEquivalentPaymentType(debit, "Credit"));
        assertEquals(LocalizedString.CHECKOUT_PAYMENT_METHOD_DEBIT, debit.displayNameKey());

        // Changing only the type to Cheque leaves displayNameKey null.
        PaymentMethodImpl other = new PaymentMethodImpl(debit);
        other.setType("Cheque");
        assertNull(other.displayNameKey());

        // Availability compares provider names without regard to case, so uponreception still
        // matches UponReception.
        PaymentMethodImpl sameMethodOtherCase = new PaymentMethodImpl(debit);
        sameMethodOtherCase.setPaymentProviderName("uponreception");
        List<PaymentMethod> storeMethods = Arrays.<PaymentMethod>asList(sameMethodOtherCase);
        assertTrue(PaymentUtil.isPaymentMethodAvailable(debit, storeMethods));
    }

    @Test
    public void orderHistoryAndSearchFacetsMapFromJson() {
        // The second order has only an id, so itemCount falls back to 0 and cart to null.
        List<Order> orders = OrderMapper.toList(SCRATCHConfiguration.createNewJsonParser()
                .parse("[{\"id\":\"o1\",\"orderNumber\":\"1001\",\"orderStatus\":\"Completed\",\"itemCount\":3},{\"id\":\"o2\"}]")
                .getArray());
        assertEquals(2, orders.size());
        assertEquals("1001", orders.get(0).orderNumber());
        assertEquals(3, orders.get(0).itemCount());
        assertEquals(0, orders.get(1).itemCount());
        assertNull(orders.get(1).cart());

        // Each facet value keeps both its count and its value from the values array.
        Facet facet = FacetMapper.toObject(parse(
                "{\"type\":\"Field\",\"fieldName\":\"Brand\",\"values\":[{\"count\":4,\"value\":\"IGA\"}]}"));
        assertEquals("Brand", facet.fieldName());
        assertEquals(4, facet.values().get(0).count());
        assertEquals("IGA", facet.values().get(0).value());
    }
}
