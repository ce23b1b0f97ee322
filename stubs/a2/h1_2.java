package a2;

import androidx.media3.common.Player;

import java.util.List;

/**
 * media3's Player.Listener under its short names. The player calls the real callbacks; the two the
 * app uses hand on to D (onPlaybackStateChanged) and P (onIsPlayingChanged). The others are the
 * listener's remaining callbacks under their short names, which the player never calls here.
 */
public interface h1_2 extends Player.Listener {
    @Override
    default void onPlaybackStateChanged(int playbackState) {
        D(playbackState);
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        P(isPlaying);
    }

    void A(w1_2 value);

    void B();

    void C(f1_2 value);

    void D(int playbackState);

    void E(h2.n_2 value);

    void F(y0_2 value);

    void G(u_2 value);

    void H(boolean flag);

    void J(int first, int second);

    void K(c2.c_2 value);

    void L(s0_2 item, int value);

    void M(z1_2 value);

    void P(boolean isPlaying);

    void a(int value);

    void b(v0_2 value);

    void c(int value);

    void g(h2.n_2 value);

    void h(g1_2 value);

    void i();

    void p(d1_2 value);

    void q(int value);

    void r(boolean flag);

    void s();

    void u(boolean flag);

    void v(List list);

    void w(int value, i1_2 previous, i1_2 current);

    void x(int value, boolean flag);

    void y(y1_2 value);

    void z(int value, boolean flag);
}
