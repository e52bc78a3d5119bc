/*
 * Declares an empty public final class with no fields or methods.
 */
package com.brilara.android.bigben_library;

public final class ReservedHolder
{
}
