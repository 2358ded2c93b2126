package com.telvedex.sdk;

/** Ids of the data-binding variables in the SDK's layouts (0 stands for all of them). */
public class BR {
  public static final int _all = 0;

  public static final int taskViewModel = 1;

  public static final int viewModel = 2;
}
