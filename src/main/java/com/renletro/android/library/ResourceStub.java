/*
 * Empty final class with no fields, constructors or methods.
 */
package com.renletro.android.library;

public final class ResourceStub {
}
