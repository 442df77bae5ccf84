/*
 * Declares the push-message permission name as a reusable string constant.
 */
package com.app.rockerpark;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.app.rockerpark.permission.JPUSH_MESSAGE";
  }
}
