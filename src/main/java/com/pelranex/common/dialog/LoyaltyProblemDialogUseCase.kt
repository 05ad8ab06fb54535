package com.pelranex.common.dialog

/**
 * Supplies the dialog shown while the loyalty account is suspended to the main dialog provider.
 */
interface LoyaltyProblemDialogUseCase : MainDialogProviderUseCase
