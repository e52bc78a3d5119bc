/*
 * Stand-in for the support library's fragment, with just the members that
 * com.google.android.gms.dynamic.h calls. Nothing in the app calls it; every member is empty.
 */
package android.support.a.a;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class l {
	public static void b(View view) { }
	public void a(Intent intent) { }
	public void a(Intent intent, int requestCode) { }
	public void a(View view) { }
	public void a(boolean value) { }
	public void b(boolean value) { }
	public void c(boolean value) { }
	public void d(boolean value) { }
	public Object m() { return null; }
	public Object n() { return null; }
	public Object D() { return null; }
	public l o() { return null; }
	public l k() { return null; }
	public Bundle j() { return null; }
	public int h() { return 0; }
	public int l() { return 0; }
	public String i() { return null; }
	public boolean p() { return false; }
	public boolean q() { return false; }
	public boolean r() { return false; }
	public boolean s() { return false; }
	public boolean t() { return false; }
	public boolean u() { return false; }
	public boolean v() { return false; }
	public boolean x() { return false; }
	public boolean y() { return false; }
}
