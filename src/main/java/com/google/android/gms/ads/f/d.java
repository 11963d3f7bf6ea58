/*
 * Declares eight void methods that implementers must supply; b is overloaded with an int progress
 * argument.
 */
package com.google.android.gms.ads.f;

public interface d {

    public void C();

    public void P();

    public void R();

    public void V();

    public void a(b_2 sprite);

    public void b();

    public void b(int progress);

    public void c();

}
