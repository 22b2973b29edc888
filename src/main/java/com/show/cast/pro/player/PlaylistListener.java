/*
 * A callback run when the play queue changes.
 */
package com.show.cast.pro.player;

public interface PlaylistListener {

    void onPlaylistChanged();
}
