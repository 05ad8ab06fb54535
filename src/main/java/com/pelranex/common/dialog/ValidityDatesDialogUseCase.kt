/*
 * Declares the validity-dates dialog contract, adding no members to MainDialogProviderUseCase.
 */
package com.pelranex.common.dialog

interface ValidityDatesDialogUseCase : MainDialogProviderUseCase {
}
