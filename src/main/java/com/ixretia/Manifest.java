package com.ixretia;

public final class Manifest {
  public static final class permission {
    /**
     * Permission name is prefixed with the application id.
     */
    public static final String C2D_MESSAGE = "com.ixretia.permission.C2D_MESSAGE";
  }
}
