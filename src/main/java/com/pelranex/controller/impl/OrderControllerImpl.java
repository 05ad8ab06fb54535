/*
 * Loads past orders page by page, and single order details, through HTTP operations, mapping each
 * finished operation into view data or a localized error message. Every request operation is
 * started before its finish event is returned, so callers subscribe to a request that is already
 * in flight. Past orders are grouped for display: on the first page the first order gets its own
 * latest-order group, and the rest are grouped by month name. The current timezone ID is kept in a
 * field fed by a TimezoneProvider subscription and is used only when building price validity data.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.OrderHttpOperationFactory;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.OrderDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.OrderGroupViewDataImpl;
import com.pelranex.controller.viewdata.impl.OrderViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.Order;
import com.pelranex.model.PreviousOrdersResponse;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.util.PriceValidityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the OrderController.
 *
 */
public class OrderControllerImpl implements OrderController {

  private static final String TAG = OrderControllerImpl.class.getName();

  private final QueryBuilder queryBuilder;
  private final LocalizedStringSource localizedStringSource;
  private final DateFormatter dateFormatter;
  private final ValidityPeriodService validityPeriodService;
  private final OrderHttpOperationFactory orderHttpOperationFactory;
  private final VoilaAreaUseCaseBridge voilaAreaUseCaseBridge;
  /**
   * Last timezone ID emitted by the provider; null until the first emission arrives.
   */
  private String timezone;

  public OrderControllerImpl(OrderHttpOperationFactory orderHttpOperationFactory,
                             LocalizedStringSource localizedStringSource,
                             DateFormatter dateFormatter,
                             QueryBuilder queryBuilder,
                             ValidityPeriodService validityPeriodService, TimezoneProvider timezoneProvider, VoilaAreaUseCaseBridge voilaAreaUseCaseBridge) {
    this.orderHttpOperationFactory = orderHttpOperationFactory;
    this.queryBuilder = queryBuilder;
    this.localizedStringSource = localizedStringSource;
    this.dateFormatter = dateFormatter;
    this.validityPeriodService = validityPeriodService;
    this.voilaAreaUseCaseBridge = voilaAreaUseCaseBridge;
    // this is passed to the subscription and handed back as thiz, so the callback writes the field
    // through its parameter.
    timezoneProvider.timezoneId().subscribe(new SCRATCHSubscriptionManager(), this, (timezone, thiz) -> {
      thiz.timezone = timezone;
    });
  }

  @Override
  public SCRATCHObservable<CallbackResultViewData<List<OrderGroupViewData>>> getPastOrders(int pageNumber) {
    GetPreviousOrdersRequest requestData = queryBuilder.buildGetPreviousOrdersRequest(pageNumber);
    SCRATCHOperation<PreviousOrdersResponse> getPreviousOrdersOperation = orderHttpOperationFactory.getPreviousOrders(requestData);
    getPreviousOrdersOperation.start();
    // Only page 0 opens with the latest-order group; later pages group every order by month.
    final boolean showPastOrderGroup = pageNumber == 0;
    return getPreviousOrdersOperation.didFinishEvent().map(
        operationResult -> {
          if (operationResult.isSuccess()) {
            return buildGroupList(operationResult.getSuccessValue().results(), showPastOrderGroup);
          } else {
            // Failures are logged with this class's tag before the localized error result is
            // returned.
            HttpHelper.printErrors(TAG, operationResult);
            return new CallbackResultViewDataImpl<List<OrderGroupViewData>>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_GET_PAST_ORDERS));
          }
        });
  }

  @Override
  public SCRATCHObservable<CallbackResultViewData<OrderDetailViewData>> getOrderDetail(String orderUnifiedId) {
    SCRATCHOperation<Order> getOrderOperation = orderHttpOperationFactory.getOrder(orderUnifiedId);
    getOrderOperation.start();
    return getOrderOperation.didFinishEvent().map(
        operationResult -> {
          if (operationResult.isSuccess()) {
            // Order details are always sorted A to Z here.
            return new CallbackResultViewDataImpl<>(new OrderDetailViewDataImpl(operationResult.getSuccessValue(), ShoppingListDetailViewData.SortField.AtoZ, voilaAreaUseCaseBridge));
          } else {
            HttpHelper.printErrors(TAG, operationResult);
            return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_GET_ORDER_DETAIL));
          }
        });
  }

  @Override
  public PriceValidityViewData getPriceValidityViewData(OrderDetailViewData orderDetailViewData) {
    // Requires the concrete OrderDetailViewDataImpl, because its cart is read after a cast; any
    // other implementation throws ClassCastException. timezone is whatever value the subscription
    // last stored.
    return PriceValidityUtil.createPriceValidityViewDataFromCart(((OrderDetailViewDataImpl) orderDetailViewData).getCart(), dateFormatter, validityPeriodService, timezone);
  }

  /**
   * Walks the orders in list order and creates each group when its name is first met, so groups
   * appear in the order of their first order.
   */
  private CallbackResultViewData<List<OrderGroupViewData>> buildGroupList(List<Order> orderList, boolean showPastOrderGroup) {
    List<OrderGroupViewDataImpl> orderGroupViewDataList = new ArrayList<>();

    for (Order orderModel : orderList) {
      OrderViewDataImpl orderViewData = new OrderViewDataImpl(orderModel, ShoppingListDetailViewData.SortField.AtoZ);

      // The flag is cleared after the first order, so only that order lands in the latest-order
      // group; for example, on page 0 with orders A, B and C where B and C share a month, the
      // groups are latest-order [A] and that month [B, C].
      if (showPastOrderGroup) {
        String pastOrdersLabel = localizedStringSource.get(LocalizedString.ORDER_HISTORY_LATEST_ORDER);
        orderGroupViewDataList.add(new OrderGroupViewDataImpl(pastOrdersLabel, orderViewData));
        showPastOrderGroup = false;
      } else {
        // Grouping is by month name alone, so orders from the same month of different years join
        // one group.
        String monthString = dateFormatter.formatDate(dateFormatter.parseDate(orderModel.created()), "MMMM");

        OrderGroupViewDataImpl orderGroupViewData = null;
        // Linear search for an existing group with this name.
        for (OrderGroupViewDataImpl orderGroupView : orderGroupViewDataList) {
          if (orderGroupView.getGroupName().equals(monthString)) {
            orderGroupViewData = orderGroupView;
            break;
          }
        }

        if (orderGroupViewData == null) {
          orderGroupViewData = new OrderGroupViewDataImpl(monthString);
          orderGroupViewDataList.add(orderGroupViewData);
        }

        orderGroupViewData.addOrderViewData(orderViewData);
      }
    }

    // Casts the implementation list to the interface element type the result expects.
    List<OrderGroupViewData> orderGroups = SCRATCHCollectionUtils.castToSuperType(orderGroupViewDataList);
    return new CallbackResultViewDataImpl<>(orderGroups);
  }

}
