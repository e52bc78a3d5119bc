/*
 * Adapts a support-library Fragment to the c.a type so that callers working through that type can
 * query and drive the fragment. Boolean, int, String and Bundle values pass straight through to
 * the Fragment. Activity, Resources and View results are handed back through e.a, and d arguments
 * are turned back into a View through e.a before use. Parent and target fragments are wrapped
 * again through the static factory, so a chain of fragments can be walked one wrapper at a time.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Wraps a support-library Fragment so that each call on this c.a implementation is forwarded to it one
 * to one.
 */
public final class h extends c.a {
  /**
   * The wrapped fragment, never null, because the factory only builds an instance for a non-null
   * fragment.
   */
  private Fragment a;

  /**
   * Private, so the null-checking factory below is the only way to create a wrapper.
   */
  private h(Fragment fragment) {
    this.a = fragment;
  }

  public static h a(Fragment fragment) {
    // A null fragment gives null rather than a wrapper, so d() and h() return null when there is
    // no parent or target fragment.
    return fragment != null ? new h(fragment) : null;
  }

  @Override
  public final d a() {
    return e.a(this.a.getActivity());
  }

  @Override
  public final void a(Intent intent) {
    this.a.startActivity(intent);
  }

  @Override
  public final void a(Intent intent, int requestCode) {
    this.a.startActivityForResult(intent, requestCode);
  }

  @Override
  public final void a(d wrapped) {
    // The value unwrapped by e.a is cast to View, so the d passed in must hold a View or this
    // throws ClassCastException; b(d) below relies on the same rule.
    View view = (View) e.a(wrapped);
    this.a.registerForContextMenu(view);
  }

  @Override
  public final void a(boolean value) {
    this.a.setHasOptionsMenu(value);
  }

  @Override
  public final Bundle b() {
    return this.a.getArguments();
  }

  @Override
  public final void b(d wrapped) {
    View view = (View) e.a(wrapped);
    this.a.unregisterForContextMenu(view);
  }

  @Override
  public final void b(boolean value) {
    this.a.setMenuVisibility(value);
  }

  @Override
  public final int c() {
    return this.a.getId();
  }

  @Override
  public final void c(boolean value) {
    this.a.setRetainInstance(value);
  }

  @Override
  public final c d() {
    // Goes through the factory, so a fragment with no parent yields null and not a wrapper around
    // null.
    return a(this.a.getParentFragment());
  }

  @Override
  public final void d(boolean value) {
    this.a.setUserVisibleHint(value);
  }

  @Override
  public final d e() {
    return e.a(this.a.getResources());
  }

  @Override
  public final boolean f() {
    return this.a.getRetainInstance();
  }

  @Override
  public final String g() {
    return this.a.getTag();
  }

  @Override
  public final c h() {
    return a(this.a.getTargetFragment());
  }

  @Override
  public final int i() {
    return this.a.getTargetRequestCode();
  }

  @Override
  public final boolean j() {
    return this.a.getUserVisibleHint();
  }

  @Override
  public final d k() {
    return e.a(this.a.getView());
  }

  @Override
  public final boolean l() {
    return this.a.isAdded();
  }

  @Override
  public final boolean m() {
    return this.a.isDetached();
  }

  @Override
  public final boolean n() {
    return this.a.isHidden();
  }

  @Override
  public final boolean o() {
    return this.a.isInLayout();
  }

  @Override
  public final boolean p() {
    return this.a.isRemoving();
  }

  @Override
  public final boolean q() {
    return this.a.isResumed();
  }

  @Override
  public final boolean r() {
    return this.a.isVisible();
  }
}
