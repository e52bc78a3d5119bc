package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.a.a.l;
import android.view.View;

/**
 * Wraps a fragment of type l so that each call on this c.a implementation is forwarded to it one
 * to one.
 */
public final class h extends c.a {
  private l a;

  private h(l fragment) {
    this.a = fragment;
  }

  /**
   * Returns null for a null fragment, so d() and h() also give null when the wrapped call returns
   * none.
   */
  public static h a(l fragment) {
    return fragment != null ? new h(fragment) : null;
  }

  @Override
  public final d a() {
    return e.a(this.a.m());
  }

  @Override
  public final void a(Intent intent) {
    this.a.a(intent);
  }

  @Override
  public final void a(Intent intent, int requestCode) {
    this.a.a(intent, requestCode);
  }

  @Override
  public final void a(d wrapped) {
    // The d argument must unwrap to a View; any other object fails this cast with a
    // ClassCastException.
    View view = (View) e.a(wrapped);
    this.a.a(view);
  }

  @Override
  public final void a(boolean value) {
    this.a.b(value);
  }

  @Override
  public final Bundle b() {
    return this.a.j();
  }

  @Override
  public final void b(d wrapped) {
    View view = (View) e.a(wrapped);
    l.b(view);
  }

  @Override
  public final void b(boolean value) {
    this.a.c(value);
  }

  @Override
  public final int c() {
    return this.a.h();
  }

  @Override
  public final void c(boolean value) {
    this.a.a(value);
  }

  @Override
  public final c d() {
    return a(this.a.o());
  }

  @Override
  public final void d(boolean value) {
    this.a.d(value);
  }

  @Override
  public final d e() {
    return e.a(this.a.n());
  }

  @Override
  public final boolean f() {
    return this.a.x();
  }

  @Override
  public final String g() {
    return this.a.i();
  }

  @Override
  public final c h() {
    return a(this.a.k());
  }

  @Override
  public final int i() {
    return this.a.l();
  }

  @Override
  public final boolean j() {
    return this.a.y();
  }

  @Override
  public final d k() {
    return e.a(this.a.D());
  }

  @Override
  public final boolean l() {
    return this.a.p();
  }

  @Override
  public final boolean m() {
    return this.a.q();
  }

  @Override
  public final boolean n() {
    return this.a.v();
  }

  @Override
  public final boolean o() {
    return this.a.s();
  }

  @Override
  public final boolean p() {
    return this.a.r();
  }

  @Override
  public final boolean q() {
    return this.a.t();
  }

  @Override
  public final boolean r() {
    return this.a.u();
  }
}
