/*
 * An empty public class with no fields or methods.
 */
package com.pelranex;

public class DataBindingTriggerClass {
}
