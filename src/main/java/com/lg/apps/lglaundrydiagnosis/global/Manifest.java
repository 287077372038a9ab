/*
 * Holds one permission name as a string constant for code that needs it.
 */
package com.lg.apps.lglaundrydiagnosis.global;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.lg.apps.lglaundry.permission.C2D_MESSAGE";
  }
}
