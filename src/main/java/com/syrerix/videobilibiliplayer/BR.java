package com.syrerix.videobilibiliplayer;

public class BR {
  public static final int _all = 0;
}
