/*
 * The one thing the player needs from an item: the address to play.
 */
package com.show.cast.pro.player;

/**
 * What the player plays.
 */
public interface PlaybackItem {

    String getUrl();
}
