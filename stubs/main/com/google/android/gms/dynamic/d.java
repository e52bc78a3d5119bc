/*
 * Stand-in for the play-services wrapper of an object, which com.google.android.gms.dynamic.h
 * compiles against. Nothing in the app calls it.
 */
package com.google.android.gms.dynamic;

public interface d {
}
