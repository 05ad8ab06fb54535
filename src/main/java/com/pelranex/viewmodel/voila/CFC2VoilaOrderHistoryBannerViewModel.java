/*
 * Abstract contract for the Voila order history banner: an image, a title label, a description
 * label, a shop-online button and an optional navigation delegate. It is both an
 * ObservableViewModel and a ComponentViewModel. Its Context carries the OrderDetailViewData the
 * banner is built for.
 */
package com.pelranex.viewmodel.voila;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.OrderDetailViewData;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class CFC2VoilaOrderHistoryBannerViewModel implements ObservableViewModel, ComponentViewModel {
    public abstract ImageViewModel getVoilaBubblesImage();
    public abstract LabelViewModel getVoilaBubblesTitle();
    public abstract LabelViewModel getVoilaDescription();
    public abstract ButtonViewModel getShopOnlineAtVoilaButton();

    /**
     * The parameter is marked nullable, so null is an allowed argument here despite the class-wide
     * nonnull default.
     */
    public abstract void setNavigationDelegate(
            @Nullable CFC2VoilaNavigationDelegate navigationDelegate);

    @FieldsAndParametersAreNonnullByDefault
    public static class Context {
        private final OrderDetailViewData orderDetailViewData;

        /**
         * Private, so the static orderDetailViewData factory below is the only way to build a
         * Context.
         */
        private Context(OrderDetailViewData orderDetailViewData) {
            this.orderDetailViewData = orderDetailViewData;
        }

        public OrderDetailViewData getOrderDetailViewData() {
            return this.orderDetailViewData;
        }

        public static Context orderDetailViewData(OrderDetailViewData orderDetailViewData) {
            return new Context(orderDetailViewData);
        }
    }
}
