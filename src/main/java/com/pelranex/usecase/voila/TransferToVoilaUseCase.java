/*
 * Declares one operation that asynchronously yields the products to show in the transfer-to-Voila
 * dialog.
 */
package com.pelranex.usecase.voila;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.model.ProductBasicData;

import java.util.List;

import javax.annotation.Nonnull;

public interface TransferToVoilaUseCase {
	@Nonnull
	SCRATCHPromise<List<ProductBasicData>> buildProductsListForTransferToVoilaDialog();
}
