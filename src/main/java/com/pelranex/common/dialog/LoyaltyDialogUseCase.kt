package com.pelranex.common.dialog

/**
 * Supplies the loyalty program dialog to the main dialog provider.
 */
interface LoyaltyDialogUseCase : MainDialogProviderUseCase
