/*
 * Stand-in for the play-services fragment-wrapper interface, which com.google.android.gms.dynamic.h
 * extends through its nested class a. Nothing in the app calls it.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.os.Bundle;

public interface c {
	abstract class a implements c {
		public abstract d a();
		public abstract void a(Intent intent);
		public abstract void a(Intent intent, int requestCode);
		public abstract void a(d wrapped);
		public abstract void a(boolean value);
		public abstract Bundle b();
		public abstract void b(d wrapped);
		public abstract void b(boolean value);
		public abstract int c();
		public abstract void c(boolean value);
		public abstract c d();
		public abstract void d(boolean value);
		public abstract d e();
		public abstract boolean f();
		public abstract String g();
		public abstract c h();
		public abstract int i();
		public abstract boolean j();
		public abstract d k();
		public abstract boolean l();
		public abstract boolean m();
		public abstract boolean n();
		public abstract boolean o();
		public abstract boolean p();
		public abstract boolean q();
		public abstract boolean r();
	}
}
