/*
 * Abstract pager type that adds nothing beyond PageContainerViewModel's pages and position.
 */
package com.pelranex.viewmodel.components.pager;

public abstract class PagerViewModel extends PageContainerViewModel
{
}
