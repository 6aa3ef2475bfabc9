/*
 * Variable ids that each binding's setVariable compares against to pick a setter; _all is 0.
 */
package com.obtefen.apen;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int itemPresenter = 2;

  public static final int presenter = 3;

  public static final int vm = 4;
}
