/*
 * Supplies the player's B field on each get call, reading it then rather than capturing it at
 * construction.
 */
package app.media.adapters;

import app.common.ValueSupplier;

public final class PlayerFieldSupplier implements ValueSupplier {
    public final androidx.media3.exoplayer.g_2 player;

    public PlayerFieldSupplier(androidx.media3.exoplayer.g_2 player) {
        this.player = player;
    }

    @Override
    public final Object get() {
        return player.B;
    }
}
