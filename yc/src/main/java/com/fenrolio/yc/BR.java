/*
 * Integer ids for bindable property names; DataBinderMapperImpl maps them back to strings.
 */
package com.fenrolio.yc;

public class BR {
  public static final int _all = 0;

  public static final int listener = 1;
}
