/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenrolio.yc;

public class DataBindingInfo {
}
