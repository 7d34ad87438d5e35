package com.ralvotro.trunk;

/**
 * Variable ids of the app's layouts. DataBinderMapperImpl names the same three ids, and the
 * *BindingImpl classes pass them to setVariable and notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int vm = 2;
}
