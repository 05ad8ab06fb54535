/*
 * Describes each property of AcceptedPaymentMethodImpl and of its PropertyBagImpl as a
 * SCRATCHModelProperty built from two copies of the property name, the name of its setter and a
 * value class. The static propertyFields lists hand SCRATCHBaseModelMeta the full property set for
 * a model, along with the two validation flags passed to each constructor. All descriptors are
 * static, so every meta instance shares them.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AcceptedPaymentMethodMeta extends SCRATCHBaseModelMeta<AcceptedPaymentMethodImpl> {
  /**
   * These strings are not checked by the compiler, so renaming an accessor or setter on
   * AcceptedPaymentMethodImpl leaves them stale unless they are edited here too.
   */
  public final static SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);

  /**
   * Declared with Integer.class because a generic type argument cannot be primitive, although the
   * Impl field is an int; isActive below uses Boolean for the same reason.
   */
  public final static SCRATCHModelProperty<Integer> sequenceNumber = new SCRATCHModelProperty<Integer>("sequenceNumber", "sequenceNumber", "setSequenceNumber", Integer.class);

  public final static SCRATCHModelProperty<Boolean> isActive = new SCRATCHModelProperty<Boolean>("isActive", "isActive", "setIsActive", Boolean.class);

  public final static SCRATCHModelProperty<String> entityTypeName = new SCRATCHModelProperty<String>("entityTypeName", "entityTypeName", "setEntityTypeName", String.class);

  public final static SCRATCHModelProperty<String> created = new SCRATCHModelProperty<String>("created", "created", "setCreated", String.class);

  public final static SCRATCHModelProperty<String> createdBy = new SCRATCHModelProperty<String>("createdBy", "createdBy", "setCreatedBy", String.class);

  public final static SCRATCHModelProperty<String> lastModified = new SCRATCHModelProperty<String>("lastModified", "lastModified", "setLastModified", String.class);

  public final static SCRATCHModelProperty<String> lastModifiedBy = new SCRATCHModelProperty<String>("lastModifiedBy", "lastModifiedBy", "setLastModifiedBy", String.class);

  public final static SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);

  public final static SCRATCHModelProperty<AcceptedPaymentMethod.PropertyBag> propertyBag = new SCRATCHModelProperty<AcceptedPaymentMethod.PropertyBag>("propertyBag", "propertyBag", "setPropertyBag", AcceptedPaymentMethod.PropertyBag.class);

  /**
   * A fixed, unmodifiable list in the same order as the Impl fields; a new property needs both a
   * descriptor above and an entry here.
   */
  public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(
      Arrays.asList(
          name,
          sequenceNumber,
          isActive,
          entityTypeName,
          created,
          createdBy,
          lastModified,
          lastModifiedBy,
          id,
          propertyBag
      )
  );

  /**
   * Binds one model instance to the shared property list and passes the two flags unchanged to the
   * base class.
   */
  public AcceptedPaymentMethodMeta(AcceptedPaymentMethodImpl model, boolean hasNonnullValidation, boolean hasNullableValidation) {
    super(model, hasNonnullValidation, hasNullableValidation, propertyFields);
  }

  /**
   * Same scheme for the nested bag, with its own two-entry list.
   */
  public static class PropertyBagMeta extends SCRATCHBaseModelMeta<AcceptedPaymentMethodImpl.PropertyBagImpl> {
    public final static SCRATCHModelProperty<String> fulfillmentType = new SCRATCHModelProperty<String>("fulfillmentType", "fulfillmentType", "setFulfillmentType", String.class);

    public final static SCRATCHModelProperty<String> paymentType = new SCRATCHModelProperty<String>("paymentType", "paymentType", "setPaymentType", String.class);

    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(
        Arrays.asList(
            fulfillmentType,
            paymentType
        )
    );

    public PropertyBagMeta(AcceptedPaymentMethodImpl.PropertyBagImpl model, boolean hasNonnullValidation, boolean hasNullableValidation) {
      super(model, hasNonnullValidation, hasNullableValidation, propertyFields);
    }
  }
}
