/*
 * Empty final class that declares no members.
 */
package com.lorrilio.enix;

public final class AppConstants
{
}
