package com.zaldavia.xdy;

/**
 * Integer identifiers of Data Binding variables.
 */
public class BR {
  /**
   * The general purpose field identifier that updates all fields.
   */
  public static final int _all = 0;
}
