/*
 * Koin module that registers annotated components found under the common package.
 */
package com.pelranex.foodjourney.common.configuration

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.pelranex.foodjourney.common")
class AppModule
